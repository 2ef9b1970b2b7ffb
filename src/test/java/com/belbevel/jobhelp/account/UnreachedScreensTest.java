/*
 * Opens account screens directly with Robolectric against the stub server and checks each one end
 * to end. Most tests first log an account in through AccountSupport, then fill views with the
 * TestServer type and click helpers. They wait for the toast that follows each server answer, then
 * check the record in the server's store and the login data LoginUtil keeps on the device. Checks
 * made with latestToast instead of waitToast are answered before any wait, so they come from the
 * screen's own input checks. Tests that build a follow-up screen do so from the Intent the first
 * screen queued, so its extras reach it.
 */
package com.belbevel.jobhelp.account;

import android.content.Intent;
import android.widget.TextView;

import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.stubserver.Company;
import com.belbevel.jobhelp.stubserver.User;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.ui.login.CodeLoginActivity;
import com.belbevel.jobhelp.ui.login.LoginActivity;
import com.belbevel.jobhelp.ui.mine.CompanyDescActivity;
import com.belbevel.jobhelp.ui.mine.MineDetailActivity;
import com.belbevel.jobhelp.ui.mine.ModifyPasswordActivity;
import com.belbevel.jobhelp.ui.mine.ModifyUserInfoActivity;
import com.belbevel.jobhelp.ui.mine.MyStoreActivity;
import com.belbevel.jobhelp.ui.mine.RegisterSuccessActivity;
import com.belbevel.jobhelp.ui.mine.UserInfoActivity;
import com.belbevel.jobhelp.utils.LoginUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.belbevel.jobhelp.TestServer.click;
import static com.belbevel.jobhelp.TestServer.latestToast;
import static com.belbevel.jobhelp.TestServer.text;
import static com.belbevel.jobhelp.TestServer.type;
import static com.belbevel.jobhelp.TestServer.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 7: screens of this area that nothing in the app starts, opened directly: each still does
 * its job against the server.
 */
@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {

    /**
     * Runs before every test and calls TestServer.get(), so the shared stub server is obtained
     * before any screen is built.
     */
    @Before
    public void setUp() {
        TestServer.get();
    }

    @Test
    public void codeLoginBindsAPhoneAndAPassword() throws Exception {
        // The screen gets the logged-in account's userCode as its "userId" extra, so the phone and
        // password are bound to that server user and not to a new one.
        AccountSupport.loggedIn("13700000061", "pass61");
        String userCode = AccountSupport.serverUser("13700000061").userCode;
        CodeLoginActivity screen = Robolectric.buildActivity(CodeLoginActivity.class,
                new Intent().putExtra("userId", userCode)).setup().get();
        type(screen, R.id.register_phone_edit, "13700000062");
        // Asking for a code makes the server send one; waitToast blocks until the sent-to toast
        // appears, and only after that does latestSmsCode hold the code typed on the next line.
        click(screen, R.id.register_get_ver_code_btn);
        waitToast("验证码已发送至：13700000062");
        type(screen, R.id.register_ver_code_edit, TestServer.get().latestSmsCode("13700000062"));
        click(screen, R.id.register_btn);
        // Submitting with no password is refused at once, as latestToast is read without waiting.
        assertEquals("请输入密码", latestToast());
        type(screen, R.id.login_password_edit, "pass62");
        click(screen, R.id.register_btn);
        // waitFor polls until a start is queued; peekNextStartedActivity leaves it in place so
        // getNextStartedActivity can take it on the next line.
        TestServer.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Binding replaces both username and mobile with the new phone, makes the new password
        // work, and updates the username LoginUtil stores locally.
        User user = TestServer.get().store().userByCode(userCode);
        assertEquals("13700000062", user.username);
        assertEquals("13700000062", user.mobile);
        assertTrue(AccountSupport.passwordWorks("13700000062", "pass62"));
        assertEquals("13700000062", LoginUtil.getUserName(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void codeLoginRefusesAWrongCodeAndAPhoneOfAnotherAccount() throws Exception {
        // A second account owns this phone, so binding it later must hit the conflict refusal.
        TestServer.register("13700000064", "pass64");
        AccountSupport.loggedIn("13700000063", "pass63");
        CodeLoginActivity screen = Robolectric.buildActivity(CodeLoginActivity.class,
                new Intent().putExtra("userId", AccountSupport.serverUser("13700000063").userCode)).setup().get();
        type(screen, R.id.register_phone_edit, "13700000065");
        click(screen, R.id.register_get_ver_code_btn);
        waitToast("验证码已发送至：13700000065");
        String code = TestServer.get().latestSmsCode("13700000065");
        // Picks a code that cannot match the one sent: "111111" when the server sent "000000",
        // otherwise "000000".
        type(screen, R.id.register_ver_code_edit, code.equals("000000") ? "111111" : "000000");
        type(screen, R.id.login_password_edit, "pass65");
        click(screen, R.id.register_btn);
        waitToast("登录失败,验证码错误");

        // The password typed earlier is still in its field, so this second submit reaches the
        // server and fails only on the phone being taken.
        type(screen, R.id.register_phone_edit, "13700000064");
        click(screen, R.id.register_get_ver_code_btn);
        waitToast("验证码已发送至：13700000064");
        type(screen, R.id.register_ver_code_edit, TestServer.get().latestSmsCode("13700000064"));
        click(screen, R.id.register_btn);
        waitToast("登录失败,该手机号已被其他账号绑定");
        // After both refusals the account still has its own phone as username.
        assertEquals("13700000063", AccountSupport.serverUser("13700000063").username);
    }

    @Test
    public void userInfoSavesSexBirthdaySchoolPhoneAndShowname() throws Exception {
        AccountSupport.loggedIn("13700000066", "pass66");
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The phone field is filled from the logged-in account when the screen is set up.
        assertEquals("13700000066", text(screen, R.id.user_info_phone));
        click(screen, R.id.user_info_sex_man);
        ((TextView) screen.findViewById(R.id.user_info_brithday)).setText("2001-5-20");
        ((TextView) screen.findViewById(R.id.user_info_school)).setText("华南理工大学");
        ((TextView) screen.findViewById(R.id.user_info_phone)).setText("13700000067");
        ((TextView) screen.findViewById(R.id.user_info_showname)).setText("小蜂");
        click(screen, R.id.save_user_info_btn);
        waitToast("修改用户信息成功");
        assertTrue(screen.isFinishing());

        User user = AccountSupport.serverUser("13700000066");
        // Choosing the man option is stored as sex "1".
        assertEquals("1", user.sex);
        assertEquals("2001-5-20", user.birthday);
        assertEquals("华南理工大学", user.school);
        assertEquals("13700000067", user.mobile);
        assertEquals("小蜂", user.showname);
    }

    @Test
    public void userInfoWithNobodyLoggedInGoesToLogin() {
        // With no logged-in user the screen refuses during setup: it toasts, finishes and starts
        // LoginActivity.
        ESHApplication.getInstance().mLoginUser = null;
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("请先登录再操作", latestToast());
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void mineDetailChangesTheNickname() throws Exception {
        AccountSupport.loggedIn("13700000068", "pass68");
        MineDetailActivity detail = Robolectric.buildActivity(MineDetailActivity.class).setup().get();
        click(detail, R.id.username_layout);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ModifyUserInfoActivity.class.getName(), next.getComponent().getClassName());
        // The editor is built from the Intent the detail screen queued, so the extras that make it
        // edit the nickname reach it.
        ModifyUserInfoActivity modify = Robolectric.buildActivity(ModifyUserInfoActivity.class, next).setup().get();

        // A nickname of only spaces is refused before any request.
        type(modify, R.id.nickname_edit, "  ");
        click(modify, R.id.modify_user_info_button);
        assertEquals("请输入昵称", latestToast());
        type(modify, R.id.nickname_edit, "蜂蜜");
        click(modify, R.id.modify_user_info_button);
        waitToast("修改昵称成功");
        assertTrue(modify.isFinishing());
        assertEquals("蜂蜜", AccountSupport.serverUser("13700000068").nickName);

        // The detail screen shows the new nickname only once its result callback receives
        // RESULT_OK for that Intent.
        shadowOf(detail).receiveResult(next, android.app.Activity.RESULT_OK, null);
        assertEquals("蜂蜜", text(detail, R.id.mine_username));
    }

    @Test
    public void myStoreChangesIntroductionContactAndPassword() throws Exception {
        AccountSupport.loggedIn("13700000069", "pass69");
        MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class).setup().get();

        click(store, R.id.v_personal_introduction_layout);
        // One editor screen serves both the introduction and the contact; the Intent from each row
        // decides which field is saved and which toast follows.
        ModifyUserInfoActivity intro = Robolectric.buildActivity(ModifyUserInfoActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        type(intro, R.id.nickname_edit, "周末可做兼职，做事认真。");
        click(intro, R.id.modify_user_info_button);
        waitToast("修改介绍成功");

        click(store, R.id.v_real_name_authentication_layout);
        ModifyUserInfoActivity contact = Robolectric.buildActivity(ModifyUserInfoActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        // The contact editor starts filled with the account's phone.
        assertEquals("13700000069", text(contact, R.id.nickname_edit));
        type(contact, R.id.nickname_edit, "微信 fengmi69");
        click(contact, R.id.modify_user_info_button);
        waitToast("修改联系方式成功");
        User user = AccountSupport.serverUser("13700000069");
        assertEquals("周末可做兼职，做事认真。", user.profile);
        assertEquals("微信 fengmi69", user.contact);

        click(store, R.id.v_modify_password_layout);
        Intent next = shadowOf(store).getNextStartedActivity();
        assertEquals(ModifyPasswordActivity.class.getName(), next.getComponent().getClassName());
        ModifyPasswordActivity pwd = Robolectric.buildActivity(ModifyPasswordActivity.class, next).setup().get();
        // Checks run in order: an empty old password first, then the new password's format
        // ("new69" has 5 characters, under the 6 the message asks for), and only then the server's
        // check of the old password.
        click(pwd, R.id.modify_password_button);
        assertEquals("请输入旧密码", latestToast());
        type(pwd, R.id.old_password_edit, "wrong69");
        type(pwd, R.id.new_password_edit, "new69");
        type(pwd, R.id.confirm_new_password_edit, "new69");
        click(pwd, R.id.modify_password_button);
        assertEquals("密码只能由6-20为数字及字母组成", latestToast());
        type(pwd, R.id.new_password_edit, "newpass69");
        type(pwd, R.id.confirm_new_password_edit, "newpass69");
        click(pwd, R.id.modify_password_button);
        waitToast("原密码错误");
        // A refusal from the server leaves the screen open so the user can try again.
        assertFalse(pwd.isFinishing());

        type(pwd, R.id.old_password_edit, "pass69");
        click(pwd, R.id.modify_password_button);
        waitToast("修改密码成功");
        assertTrue(pwd.isFinishing());
        // The change is checked on the server both ways: the new password works and the old one no
        // longer does.
        assertTrue(AccountSupport.passwordWorks("13700000069", "newpass69"));
        assertFalse(AccountSupport.passwordWorks("13700000069", "pass69"));
        // The login data stored on the device also carries the new password.
        assertEquals("newpass69", LoginUtil.getLoginUser(RuntimeEnvironment.getApplication()).resultObject.password);
    }

    @Test
    public void companyDescriptionIsSavedForACompanyUser() throws Exception {
        AccountSupport.loggedIn("13700000070", "pass70");
        // The returned Company is read after the save, and the assertion at the end expects it to
        // show the saved description.
        Company company = AccountSupport.giveCompany("13700000070", "广州小蜜蜂家政服务有限公司");
        AccountSupport.storeLogin("13700000070", "pass70"); // the stored user now has its company
        CompanyDescActivity screen = Robolectric.buildActivity(CompanyDescActivity.class).setup().get();
        type(screen, R.id.my_surgistion, "专注家政保洁十年，长期招聘兼职保洁员。");
        click(screen, R.id.btn_ok);
        waitToast("保存成功");
        assertTrue(screen.isFinishing());
        assertEquals("专注家政保洁十年，长期招聘兼职保洁员。", company.companyDesc);
    }

    @Test
    public void companyDescriptionIsNotForAPerson() throws Exception {
        AccountSupport.loggedIn("13700000071", "pass71");
        CompanyDescActivity screen = Robolectric.buildActivity(CompanyDescActivity.class).setup().get();
        // An account without a company is refused while the screen is set up, and the screen
        // finishes.
        assertEquals("您不是公司用户，无法操作", latestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void registerSuccessConfirms() {
        // Needs no login; the confirm button finishes the screen with RESULT_OK.
        RegisterSuccessActivity screen = Robolectric.buildActivity(RegisterSuccessActivity.class).setup().get();
        click(screen, R.id.register_ensure_btn);
        assertTrue(screen.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
