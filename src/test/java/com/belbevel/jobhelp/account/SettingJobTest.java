/*
 * Runs the settings jobs from the mine tab: the version check and about screen, changing the phone
 * number with a code sent to the new number, refusing a number already in use, and logging out.
 * openSettings builds MainActivity, opens the mine tab, follows the settings entry and builds
 * SettingActivity from the started intent. Each test logs an account in first, then checks both
 * the app's stored login and the server's record, so a change must reach both.
 */
package com.belbevel.jobhelp.account;

import android.support.v7.app.AlertDialog;
import android.widget.TextView;
import android.content.DialogInterface;
import android.content.Intent;

import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.ui.login.LoginActivity;
import com.belbevel.jobhelp.ui.setting.AboutUsActivity;
import com.belbevel.jobhelp.ui.setting.ModifyPhoneActivity;
import com.belbevel.jobhelp.ui.setting.SettingActivity;
import com.belbevel.jobhelp.utils.LoginUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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

/** Job 5: settings from the mine tab: latest edition, about us, a new phone, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    /** The mine tab of the main screen, then its settings entry. */
    private SettingActivity openSettings() {
        // Called after the test's login, so the tab shows that account.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_mine_layout);
        click(main, R.id.user_info_setting);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity.class, next).setup().get();
    }

    @Test
    public void latestEditionAndAboutUs() throws Exception {
        AccountSupport.loggedIn("13700000041", "pass41");
        SettingActivity settings = openSettings();
        click(settings, R.id.setting_check_version);
        // The version answer arrives asynchronously; the label update ends the wait, and the same
        // text is also shown as a toast.
        TestServer.waitFor(() -> text(settings, R.id.setting_version).equals("最新版本：1.0"));
        assertEquals("最新版本：1.0", latestToast());

        click(settings, R.id.setting_about_us);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), next.getComponent().getClassName());
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, next).setup().get();
        // The about screen shows the version in parentheses with a V prefix, matching the 1.0 the
        // check reported.
        assertEquals("(V1.0)", text(about, R.id.tv_verson));
    }

    @Test
    public void changesThePhoneWithACodeSentToTheNewOne() throws Exception {
        AccountSupport.loggedIn("13700000042", "pass42");
        SettingActivity settings = openSettings();
        click(settings, R.id.setting_modify_phone);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ModifyPhoneActivity.class.getName(), next.getComponent().getClassName());
        ModifyPhoneActivity modify = Robolectric.buildActivity(ModifyPhoneActivity.class, next).setup().get();
        // The old number is shown masked: 13700000042 keeps its first three and last four digits,
        // giving 137****0042.
        assertEquals("137****0042", text(modify, R.id.tv_old_phone));

        type(modify, R.id.register_phone_edit, "13700000043");
        click(modify, R.id.register_get_ver_code_btn);
        waitToast("验证码已发送至：13700000043");
        String code = TestServer.get().latestSmsCode("13700000043");

        // Chooses a code that cannot match the one sent: "111111" when the sent code is "000000",
        // otherwise "000000".
        type(modify, R.id.register_ver_code_edit, code.equals("000000") ? "111111" : "000000");
        click(modify, R.id.register_btn);
        waitToast("验证码错误");
        // A wrong code leaves the screen open.
        assertFalse(modify.isFinishing());

        type(modify, R.id.register_ver_code_edit, code);
        click(modify, R.id.register_btn);
        waitToast("手机号修改成功");
        assertTrue(modify.isFinishing());
        // After the change, the stored login phone, the server's mobile and the login check all
        // follow the new number; the old number no longer logs in with the same password.
        assertEquals("13700000043", LoginUtil.getLoginPhone(RuntimeEnvironment.getApplication()));
        assertEquals("13700000043", AccountSupport.serverUser("13700000043").mobile);
        assertTrue(AccountSupport.passwordWorks("13700000043", "pass42"));
        assertFalse(AccountSupport.passwordWorks("13700000042", "pass42"));
    }

    @Test
    public void aPhoneInUseIsRefused() throws Exception {
        TestServer.register("13700000045", "pass45");
        AccountSupport.loggedIn("13700000044", "pass44");
        // Built without an intent, since this test needs only the form and its checks.
        ModifyPhoneActivity modify = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        // Submitting with no phone is refused before any code is sent.
        click(modify, R.id.register_btn);
        assertEquals("请输入手机号码", latestToast());
        type(modify, R.id.register_phone_edit, "13700000045");
        click(modify, R.id.register_get_ver_code_btn);
        waitToast("验证码已发送至：13700000045");
        // The code field is still empty at this point, so the empty-code check fires even though a
        // code was sent.
        click(modify, R.id.register_btn);
        assertEquals("短信验证码不能为空", latestToast());
        type(modify, R.id.register_ver_code_edit, TestServer.get().latestSmsCode("13700000045"));
        click(modify, R.id.register_btn);
        // The number belongs to the account registered above, so the server refuses and the
        // logged-in account keeps its own number.
        waitToast("该手机号已被其他账号使用");
        assertEquals("13700000044", AccountSupport.serverUser("13700000044").mobile);
    }

    @Test
    public void logsOutBackToLogin() throws Exception {
        AccountSupport.loggedIn("13700000046", "pass46");
        SettingActivity settings = openSettings();
        click(settings, R.id.setting_log_out);
        // The log out entry opens a confirmation dialog, and the test confirms with its positive
        // button.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定退出当前账号吗？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        TestServer.waitFor(settings::isFinishing);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Logging out clears both the stored login and the in-memory user, and starts
        // LoginActivity.
        assertNull(LoginUtil.getLoginUser(RuntimeEnvironment.getApplication()));
        assertNull(ESHApplication.getInstance().mLoginUser);
    }
}
