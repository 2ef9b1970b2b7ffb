/*
 * Walks one person account through the whole pay-password life: the mine tab sends a user without
 * a password to the digit pad, and the settings screen then changes the password and resets it
 * with an SMS code. Each stage leaves the password that the next stage must type, so the steps
 * work only in this order: 123457 after setup, 654321 after the change, 909090 after the reset.
 * The final calls through changeWith check the result on the server directly rather than through
 * the screens.
 */
package com.belbevel.jobhelp.pay;

import android.view.View;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.ui.mine.utils.MD5Utils;
import com.belbevel.jobhelp.ui.setting.ForgetPayPasswordActivity;
import com.belbevel.jobhelp.ui.setting.ModifyPayPWDActivity;
import com.belbevel.jobhelp.ui.setting.NumberPwdActivity;
import com.belbevel.jobhelp.ui.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.belbevel.jobhelp.TestServer.click;
import static com.belbevel.jobhelp.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pay password: set where the mine tab asks for it, changed and reset with an SMS code from the settings. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {

    /**
     * Posts a change straight to the server and returns its message. Both passwords go as
     * MD5Utils.md5Password digests, so the server is checked against the same hashing the app
     * uses, not against the plain digits.
     */
    private static String changeWith(UserBean u, String oldDigits, String newDigits) throws Exception {
        return TestServer.post("payPassword/changePayPassword.do", "application/x-www-form-urlencoded",
                "userCode=" + u.resultObject.userCode + "&payPassword="
                + MD5Utils.md5Password(oldDigits) + "&payPasswordNew=" + MD5Utils.md5Password(newDigits))
                .get("message").getAsString();
    }

    @Test
    public void theMineTabAsksForSixDigitsThenTheSettingsChangeAndResetThem() throws Exception {
        UserBean u = Pay.person("13400000801");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_mine_layout);
        NumberPwdActivity set = Pay.await(main, NumberPwdActivity.class);
        View pwd = set.findViewById(R.id.pwd_view);
        // The pad input ends in "<", which deletes the last digit. 123456 less one digit is five
        // digits, hence the too-short toast, and adding 7 below makes 123457, the password used
        // from here on.
        Pay.pad(pwd, "123456<");
        click(set, R.id.view_pwd_btn);
        assertEquals("支付密码不得少于6位", TestServer.latestToast());
        Pay.pad(pwd, "7");
        click(set, R.id.view_pwd_btn);
        TestServer.waitToast("设置密码成功");
        assertTrue(set.isFinishing());
        assertEquals("1", Pay.wallet(u).get("hasPassword").getAsString());
        // A fresh main screen reads the new state. Waiting for the 0.00 balance makes sure the
        // mine tab has loaded before checking that it no longer opens the digit pad.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(again, R.id.main_mine_layout);
        TestServer.waitFor(() -> "0.00".equals(TestServer.text(again, R.id.person_balance)));
        assertNull(shadowOf(again).getNextStartedActivity());

        click(again, R.id.user_info_setting);
        SettingActivity settings = Pay.next(again, SettingActivity.class);
        click(settings, R.id.setting_modify_pay_pwd);
        ModifyPayPWDActivity change = Pay.next(settings, ModifyPayPWDActivity.class);
        type(change, R.id.old_password_edit, "123457");
        // Five digits are refused before any request is made. The next try has six digits but a
        // wrong old password, which only the server can reject.
        type(change, R.id.new_password_edit, "65432");
        type(change, R.id.confirm_new_password_edit, "65432");
        click(change, R.id.modify_password_button);
        assertEquals("密码只能为6位数字密码", TestServer.latestToast());
        type(change, R.id.old_password_edit, "000000");
        type(change, R.id.new_password_edit, "654321");
        type(change, R.id.confirm_new_password_edit, "654321");
        click(change, R.id.modify_password_button);
        TestServer.waitToast("原支付密码错误");
        // Only the old field is corrected here; the new and confirm fields still hold 654321 from
        // the try before.
        type(change, R.id.old_password_edit, "123457");
        click(change, R.id.modify_password_button);
        TestServer.waitToast("修改密码成功");

        click(settings, R.id.setting_forget_pay_pwd);
        ForgetPayPasswordActivity reset = Pay.next(settings, ForgetPayPasswordActivity.class);
        click(reset, R.id.forget_get_ver_code_btn);
        TestServer.waitToast("已发送验证码至手机：13400000801");
        type(reset, R.id.forget_ver_code_edit, TestServer.get().latestSmsCode("13400000801"));
        type(reset, R.id.forget_password_edit, "909090");
        type(reset, R.id.forget_confirm_password_edit, "909090");
        click(reset, R.id.forget_password_button);
        TestServer.waitToast("支付密码找回成功");
        // The reset replaced 654321 with 909090, so the old password now fails, and changing
        // 909090 to itself succeeds without altering anything.
        assertEquals("原支付密码错误", changeWith(u, "654321", "111111"));
        assertEquals("修改成功", changeWith(u, "909090", "909090"));
    }
}
