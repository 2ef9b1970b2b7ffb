/*
 * Robolectric tests of JobPayActivity, with AlipayPaid answering as Alipay. Pay's helpers set up a
 * company and publish and confirm a job for 2 people at 120. The tests then pay through each
 * channel and check the totals shown, the toasts, and the server's wallet, job and coupon queries.
 */
package com.belbevel.jobhelp.pay;

import android.view.View;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.ui.money.JobPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.belbevel.jobhelp.TestServer.click;
import static com.belbevel.jobhelp.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The pay screen's checks: the pay password and the balance for the wallet, WeChat leaving the job
 * unpaid; a posting coupon taken back stays unspent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AlipayPaid.class)
public class JobPayTest {

    @Test
    public void aWrongPasswordTooLittleBalanceOrWechatLeaveTheJobUnpaid() throws Exception {
        UserBean boss = Pay.company("13400000501", "山海关文旅");
        Pay.recharge(100);
        Pay.setPayPassword("135790");
        JobPayActivity pay = Pay.jobToPay("城楼讲解员");
        assertEquals(View.GONE, pay.findViewById(R.id.plat_coupon_choose_layout).getVisibility());
        // 240.00 is the 2 people times 120 that Pay.jobToPay types into the form.
        assertEquals("240.00", text(pay, R.id.pay_total_money));

        click(pay, R.id.input_money_btn);
        Pay.payPassword(pay, "135791");
        TestServer.waitToast("支付密码错误");
        click(pay, R.id.input_money_btn);
        Pay.payPassword(pay, "135790");
        TestServer.waitToast("余额不足，请先充值");
        // Both wallet attempts are refused, so the 100 recharged stays whole.
        assertEquals("100.00", Pay.wallet(boss).get("enableHoneyAmount").getAsString());

        click(pay, R.id.wechat_input_touch);
        // Choosing WeChat adds the 12.63 platform money: 240.00 + 12.63 = 252.63.
        assertEquals("252.63", text(pay, R.id.pay_total_money));
        assertEquals("12.63", text(pay, R.id.plat_money));
        click(pay, R.id.input_money_btn);
        TestServer.linger();
        // The WeChat payment does not finish the screen, and the server answers that the job does
        // not exist or is off the shelf, so it stays unpublished.
        assertFalse(pay.isFinishing());
        assertEquals("该兼职不存在或已下架", TestServer.get("job/getPtimeJobDetail.do?ptimeCode=" + Pay.jobCode(pay)).get("message").getAsString());
    }

    @Test
    public void aCouponTakenBackBeforeAnotherPaymentStaysUnspent() throws Exception {
        String boss = Pay.company("13400000502", "老龙头旅游").resultObject.userCode;
        TestServer.get("coupon/receiveCoupon.do?userCode=" + boss + "&couponTemplateId=3");
        JobPayActivity pay = Pay.jobToPay("城墙导览员");
        click(pay, R.id.wechat_input_touch);
        TestServer.pick(pay.findViewById(R.id.plat_coupon_choose), "发帖券 20 元");
        // The 20 coupon takes the total down from 252.63 to 232.63.
        assertEquals("232.63", text(pay, R.id.pay_total_money));
        click(pay, R.id.input_money_btn);
        TestServer.linger();

        // The coupon is taken back before paying with Alipay, which finishes the screen; one
        // usable coupon must remain, showing the WeChat attempt did not spend it.
        TestServer.pick(pay.findViewById(R.id.plat_coupon_choose), "不用发帖券");
        click(pay, R.id.alipay_input_touch);
        assertEquals("252.63", text(pay, R.id.pay_total_money));
        click(pay, R.id.input_money_btn);
        TestServer.waitFor(pay::isFinishing);
        assertEquals(1, TestServer.get("couponQuery/queryUseableCoupon.do?userCode=" + boss).getAsJsonArray("resultObject").size());
    }
}
