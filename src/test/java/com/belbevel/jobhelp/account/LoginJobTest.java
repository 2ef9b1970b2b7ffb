/*
 * Walks the login flows through real activities, moving from screen to screen by reading the
 * intent each one started and building the target activity from it. openLogin goes through the
 * login-or-register choice, and openForget continues from a login screen to the password reset.
 * The tests cover a wrong and then a right password, and a restart that relies only on the stored
 * login. They also cover the order in which the login form rejects bad input, and the reset flow,
 * whose result is handed back to the login screen so it fills in the new credentials.
 */
package com.belbevel.jobhelp.account;

import android.app.Activity;
import android.content.Intent;

import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.ui.login.LoginActivity;
import com.belbevel.jobhelp.ui.login.LoginORregistActivity;
import com.belbevel.jobhelp.ui.mine.ForgetPasswordActivity;
import com.belbevel.jobhelp.utils.LoginUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static com.belbevel.jobhelp.TestServer.click;
import static com.belbevel.jobhelp.TestServer.latestToast;
import static com.belbevel.jobhelp.TestServer.text;
import static com.belbevel.jobhelp.TestServer.type;
import static com.belbevel.jobhelp.TestServer.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 and 4: log in and stay logged in across a restart; forgot password back into login. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    /**
     * Asserts that the choice screen really started LoginActivity, then builds that activity from
     * the same intent so any extras it carries reach the login screen.
     */
    private LoginActivity openLogin() {
        LoginORregistActivity choice = Robolectric.buildActivity(LoginORregistActivity.class).setup().get();
        click(choice, R.id.login_or_regist_login);
        // getNextStartedActivity takes the intent off the shadow's queue, so a later check on the
        // choice screen sees only what started after this.
        Intent next = shadowOf(choice).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    @Test
    public void logsInAndStaysLoggedInAcrossARestart() throws Exception {
        TestServer.register("13700000031", "pass31");
        LoginActivity login = openLogin();
        type(login, R.id.login_phone_edit, "13700000031");
        type(login, R.id.login_password_edit, "wrong31");
        click(login, R.id.login_btn);
        waitToast("密码错误");
        // The wrong password must start nothing and must leave no stored login user.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(LoginUtil.getLoginUser(RuntimeEnvironment.getApplication()));

        type(login, R.id.login_password_edit, "pass31");
        click(login, R.id.login_btn);
        // peekNextStartedActivity leaves the intent queued, so the get call on the next line can
        // still take and check it; the login answer comes back asynchronously, hence the wait.
        TestServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录成功", latestToast());

        // Restart: nothing in memory, the stored login takes the user past the login choice.
        String userCode = AccountSupport.serverUser("13700000031").userCode;
        // Clearing the in-memory user leaves only the stored login, as after a process restart.
        ESHApplication.getInstance().mLoginUser = null;
        LoginORregistActivity choice = Robolectric.buildActivity(LoginORregistActivity.class).setup().get();
        // With a stored login, the choice screen starts MainActivity straight away during setup
        // and finishes itself, and the in-memory user is filled again with the same userCode.
        assertEquals(MainActivity.class.getName(), shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
        assertTrue(choice.isFinishing());
        assertEquals(userCode, ESHApplication.getInstance().mLoginUser.resultObject.userCode);
    }

    @Test
    public void loginFormRulesAndAnUnknownUser() throws Exception {
        LoginActivity login = openLogin();
        // Checks run in a fixed order: empty phone, then a malformed phone ("12345" is refused),
        // then an empty password; only after all three pass is the server asked, and it answers
        // that the user does not exist.
        click(login, R.id.login_btn);
        assertEquals("请输入手机号码", latestToast());
        type(login, R.id.login_phone_edit, "12345");
        click(login, R.id.login_btn);
        assertEquals("请输入正确的手机号码", latestToast());
        type(login, R.id.login_phone_edit, "13700000039");
        click(login, R.id.login_btn);
        assertEquals("请输入密码", latestToast());
        type(login, R.id.login_password_edit, "pass39");
        click(login, R.id.login_btn);
        waitToast("用户不存在");
    }

    private ForgetPasswordActivity openForget(LoginActivity login) {
        click(login, R.id.login_forget_password);
        Intent forgetIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), forgetIntent.getComponent().getClassName());
        return Robolectric.buildActivity(ForgetPasswordActivity.class, forgetIntent).setup().get();
    }

    @Test
    public void forgotPasswordSetsANewOneAndFillsTheLoginScreen() throws Exception {
        TestServer.register("13700000032", "pass32");
        LoginActivity login = openLogin();
        click(login, R.id.login_forget_password);
        // Kept because the same intent is needed later to route the reset result back to the login
        // screen.
        Intent forgetIntent = shadowOf(login).getNextStartedActivity();
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, forgetIntent).setup().get();

        type(forget, R.id.forget_phone_edit, "13700000032");
        click(forget, R.id.forget_get_ver_code_btn);
        waitToast("已发送验证码至手机：13700000032");
        // The code is read from the server's latest SMS for that phone, so the test types exactly
        // what was sent.
        type(forget, R.id.forget_ver_code_edit, TestServer.get().latestSmsCode("13700000032"));
        type(forget, R.id.forget_password_edit, "newpass32");
        type(forget, R.id.forget_confirm_password_edit, "newpass32");
        click(forget, R.id.forget_password_button);
        TestServer.waitFor(forget::isFinishing);
        assertEquals("密码找回成功", latestToast());
        ShadowActivity shadow = shadowOf(forget);
        // On success the reset screen finishes with RESULT_OK, and the old password stops working
        // on the server.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertFalse(AccountSupport.passwordWorks("13700000032", "pass32"));

        // Hands the reset screen's result intent to the login screen as if it had returned; the
        // login screen then shows the phone and new password, and logging in with them starts
        // MainActivity.
        shadowOf(login).receiveResult(forgetIntent, Activity.RESULT_OK, shadow.getResultIntent());
        assertEquals("13700000032", text(login, R.id.login_phone_edit));
        assertEquals("newpass32", text(login, R.id.login_password_edit));
        click(login, R.id.login_btn);
        TestServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgotPasswordRulesAWrongCodeAndAnUnknownPhone() throws Exception {
        TestServer.register("13700000033", "pass33");
        ForgetPasswordActivity forget = openForget(openLogin());
        // With no phone typed, asking for a code is refused before anything is sent.
        click(forget, R.id.forget_get_ver_code_btn);
        assertEquals("请输入手机号码", latestToast());

        type(forget, R.id.forget_phone_edit, "13700000033");
        click(forget, R.id.forget_get_ver_code_btn);
        waitToast("已发送验证码至手机：13700000033");
        String code = TestServer.get().latestSmsCode("13700000033");
        type(forget, R.id.forget_password_edit, "newpass33");
        type(forget, R.id.forget_confirm_password_edit, "newpass33");
        click(forget, R.id.forget_password_button);
        // The code field is still empty here, so the empty-code check fires even though a code was
        // sent.
        assertEquals("短信验证码不能为空", latestToast());

        type(forget, R.id.forget_ver_code_edit, code);
        type(forget, R.id.forget_password_edit, "short");
        click(forget, R.id.forget_password_button);
        // "short" has five characters, below the six-character minimum the toast states.
        assertEquals("密码只能由6-20为数字及字母组成", latestToast());
        type(forget, R.id.forget_password_edit, "newpass33");
        type(forget, R.id.forget_confirm_password_edit, "newpass34");
        click(forget, R.id.forget_password_button);
        assertEquals("两次输入的密码不一致", latestToast());

        type(forget, R.id.forget_confirm_password_edit, "newpass33");
        // Picks a code that cannot match the one sent: if the sent code is "000000" it types
        // "111111", otherwise "000000".
        type(forget, R.id.forget_ver_code_edit, code.equals("000000") ? "111111" : "000000");
        click(forget, R.id.forget_password_button);
        waitToast("验证码错误");
        assertFalse(forget.isFinishing());
        // The failed reset leaves the screen open and the old password still working.
        assertTrue(AccountSupport.passwordWorks("13700000033", "pass33"));

        // A phone nobody registered.
        ForgetPasswordActivity other = openForget(openLogin());
        // The code request succeeds for a phone nobody registered; only the final reset is
        // refused.
        type(other, R.id.forget_phone_edit, "13700000038");
        click(other, R.id.forget_get_ver_code_btn);
        waitToast("已发送验证码至手机：13700000038");
        type(other, R.id.forget_ver_code_edit, TestServer.get().latestSmsCode("13700000038"));
        type(other, R.id.forget_password_edit, "newpass38");
        type(other, R.id.forget_confirm_password_edit, "newpass38");
        click(other, R.id.forget_password_button);
        waitToast("该手机号未注册");
    }
}
