/*
 * Covers registration on RegisterTwoActivity, reached from the login choice or from the login
 * screen. requestCode types a phone, asks for a code, waits for the sent toast and returns the
 * code the server recorded for that phone. fill sets code, password and confirmation in one step
 * so each check starts from known values. The tests cover a person registration that stores the
 * login and survives a restart, and a company registration that goes on to company verification.
 * They also cover the two links to the privacy text, and the order of form checks, ending with a
 * wrong code and a repeated phone.
 */
package com.belbevel.jobhelp.account;

import android.content.Intent;
import android.widget.CheckBox;

import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.ui.login.LoginActivity;
import com.belbevel.jobhelp.ui.login.LoginORregistActivity;
import com.belbevel.jobhelp.ui.mine.CompanyRealActivity;
import com.belbevel.jobhelp.ui.mine.PrivacyActivity;
import com.belbevel.jobhelp.ui.mine.RegisterTwoActivity;
import com.belbevel.jobhelp.utils.LoginUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.belbevel.jobhelp.TestServer.click;
import static com.belbevel.jobhelp.TestServer.idle;
import static com.belbevel.jobhelp.TestServer.latestToast;
import static com.belbevel.jobhelp.TestServer.type;
import static com.belbevel.jobhelp.TestServer.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: registration from the login choice (and from the login screen), with its links. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    private RegisterTwoActivity openFromLoginChoice() {
        LoginORregistActivity choice = Robolectric.buildActivity(LoginORregistActivity.class).setup().get();
        click(choice, R.id.login_or_regist_register);
        Intent next = shadowOf(choice).getNextStartedActivity();
        assertEquals(RegisterTwoActivity.class.getName(), next.getComponent().getClassName());
        // Asserts that the choice screen started RegisterTwoActivity and builds it from that
        // intent.
        return Robolectric.buildActivity(RegisterTwoActivity.class, next).setup().get();
    }

    private String requestCode(RegisterTwoActivity reg, String phone) throws Exception {
        type(reg, R.id.register_phone_edit, phone);
        click(reg, R.id.register_get_ver_code_btn);
        waitToast("验证码已发送至：" + phone);
        // Read only after the toast for this phone has been seen; the server's latest SMS code for
        // the phone is what the user would type.
        return TestServer.get().latestSmsCode(phone);
    }

    /**
     * All three fields are typed each time, so a check never sees a value left over from an
     * earlier step.
     */
    private void fill(RegisterTwoActivity reg, String code, String password, String confirm) {
        type(reg, R.id.register_ver_code_edit, code);
        type(reg, R.id.register_password_edit, password);
        type(reg, R.id.register_confirm_password_edit, confirm);
    }

    @Test
    public void registersWithAnSmsCodeAndIsStoredAsLoggedIn() throws Exception {
        RegisterTwoActivity reg = openFromLoginChoice();
        String code = requestCode(reg, "13700000001");
        assertNotNull(code);
        fill(reg, code, "pass01", "pass01");
        click(reg, R.id.register_btn);
        // Registration answers asynchronously; the screen finishing marks the end.
        TestServer.waitFor(reg::isFinishing);
        assertEquals("注册成功", latestToast());

        UserBean stored = LoginUtil.getLoginUser(RuntimeEnvironment.getApplication());
        assertEquals("13700000001", stored.resultObject.username);
        assertEquals(AccountSupport.serverUser("13700000001").userCode, stored.resultObject.userCode);
        // With the company box left unchecked, the registration screen finishes without starting
        // anything else.
        assertNull("a person registration does not go to company verification", shadowOf(reg).getNextStartedActivity());

        // A restart: the process starts again with nothing in memory; the login choice goes straight on.
        ESHApplication.getInstance().mLoginUser = null;
        // With mLoginUser cleared, the choice screen has only the stored login to go on; it starts
        // MainActivity and restores the in-memory user with the same userCode.
        LoginORregistActivity choice = Robolectric.buildActivity(LoginORregistActivity.class).setup().get();
        Intent main = shadowOf(choice).getNextStartedActivity();
        assertEquals("com.belbevel.jobhelp.ui.MainActivity", main.getComponent().getClassName());
        assertEquals(stored.resultObject.userCode, ESHApplication.getInstance().mLoginUser.resultObject.userCode);
        assertTrue(AccountSupport.passwordWorks("13700000001", "pass01"));
    }

    @Test
    public void aCompanyRegistrationGoesOnToCompanyVerification() throws Exception {
        // Built without an intent, so the flow starts from the login screen's own register link.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_register);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterTwoActivity.class.getName(), next.getComponent().getClassName());
        RegisterTwoActivity reg = Robolectric.buildActivity(RegisterTwoActivity.class, next).setup().get();

        String code = requestCode(reg, "13700000002");
        fill(reg, code, "pass02", "pass02");
        ((CheckBox) reg.findViewById(R.id.register_qiye)).setChecked(true);
        click(reg, R.id.register_btn);
        TestServer.waitFor(reg::isFinishing);
        Intent company = shadowOf(reg).getNextStartedActivity();
        assertEquals(CompanyRealActivity.class.getName(), company.getComponent().getClassName());
    }

    @Test
    public void protocolAndPolicyOpenThePrivacyText() {
        RegisterTwoActivity reg = openFromLoginChoice();
        // Both links open PrivacyActivity; the shown text must start with the user agreement and
        // contain the privacy policy, both checked against string resources.
        for (int link : new int[]{R.id.tv_protocol, R.id.tv_policy}) {
            click(reg, link);
            Intent next = shadowOf(reg).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
            PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, next).setup().get();
            String text = TestServer.text(privacy, R.id.text_privacy);
            assertTrue(text.startsWith(privacy.getString(R.string.screen_user_agreement)));
            assertTrue(text.contains(privacy.getString(R.string.screen_privacy_policy)));
        }
    }

    @Test
    public void formRulesAndAWrongCode() throws Exception {
        RegisterTwoActivity reg = openFromLoginChoice();
        // Code requests check the phone first: empty is refused, and "1370000", with seven digits,
        // is refused as malformed.
        click(reg, R.id.register_get_ver_code_btn);
        assertEquals("请输入手机号码", latestToast());
        type(reg, R.id.register_phone_edit, "1370000");
        click(reg, R.id.register_get_ver_code_btn);
        assertEquals("请输入正确的手机号码", latestToast());

        String code = requestCode(reg, "13700000003");
        // Submit checks run in this order: empty code, empty password, a password under six
        // characters ("pas03" has five), then a mismatched confirmation; each one is reached with
        // all earlier fields valid.
        fill(reg, "", "pass03", "pass03");
        click(reg, R.id.register_btn);
        assertEquals("短信验证码不能为空", latestToast());
        fill(reg, code, "", "");
        click(reg, R.id.register_btn);
        assertEquals("密码不能为空", latestToast());
        fill(reg, code, "pas03", "pas03");
        click(reg, R.id.register_btn);
        assertEquals("密码只能由6-20为数字及字母组成", latestToast());
        fill(reg, code, "pass03", "pass04");
        click(reg, R.id.register_btn);
        assertEquals("两次输入的密码不一致", latestToast());

        // Chooses a code that differs from the one sent: "111111" when the sent code is "000000",
        // otherwise "000000".
        String wrong = code.equals("000000") ? "111111" : "000000";
        fill(reg, wrong, "pass03", "pass03");
        click(reg, R.id.register_btn);
        waitToast("验证码错误");
        assertFalse(reg.isFinishing());
        assertNull(LoginUtil.getLoginUser(RuntimeEnvironment.getApplication()));
        // The wrong code creates nothing: there is no stored login and no server user for that
        // phone.
        assertNull(AccountSupport.serverUser("13700000003"));

        // The correct code then registers the phone, and the repeat attempt below depends on that.
        fill(reg, code, "pass03", "pass03");
        click(reg, R.id.register_btn);
        TestServer.waitFor(reg::isFinishing);

        // The same phone again: the server refuses it.
        RegisterTwoActivity again = openFromLoginChoice();
        // A fresh code is still sent for the same phone; the server refuses only at registration.
        String code2 = requestCode(again, "13700000003");
        fill(again, code2, "pass03", "pass03");
        click(again, R.id.register_btn);
        waitToast("该手机号已注册");
        idle();
    }
}
