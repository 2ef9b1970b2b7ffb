/*
 * Withdraws part of a 100 balance to an Alipay account and checks each refusal on the way. The
 * main screen's start intent is kept so that the cash screen's result can be handed back to it by
 * hand. That handover is how the mine tab learns of the withdrawal and shows the new figures.
 */
package com.belbevel.jobhelp.pay;

import android.content.Intent;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.ui.money.PullCashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.belbevel.jobhelp.TestServer.click;
import static com.belbevel.jobhelp.TestServer.text;
import static com.belbevel.jobhelp.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A withdrawal from the mine tab to Alipay: the amount, the drawable balance and the pay password are checked. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AlipayPaid.class)
public class WithdrawTest {

    @Test
    public void aWithdrawalWithinTheBalanceAndTheRightPasswordIsHeldForReview() throws Exception {
        UserBean u = Pay.person("13400000701");
        Pay.recharge(100);
        Pay.setPayPassword("112233");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_mine_layout);
        TestServer.waitFor(() -> "100.00".equals(text(main, R.id.person_balance)));
        click(main, R.id.user_center_draw_cash);
        Intent open = shadowOf(main).getNextStartedActivity();
        PullCashActivity cash = Robolectric.buildActivity(PullCashActivity.class, open).setup().get();
        click(cash, R.id.alipay_pull_cash_touch);
        assertEquals("100.00", text(cash, R.id.pull_cash_able_money));
        type(cash, R.id.alipay_account, "zhou@example.com");
        type(cash, R.id.alipay_real_name, "周明");
        // A lone point gives no positive amount and is refused. 150 then exceeds the 100 that can
        // be drawn.
        type(cash, R.id.pull_cash_amount, ".");
        click(cash, R.id.pull_cash_btn);
        assertEquals("请输入大于0的提现金额", TestServer.latestToast());
        type(cash, R.id.pull_cash_amount, "150");
        click(cash, R.id.pull_cash_btn);
        assertEquals("输入金额大于可提现余额，请重新输入", TestServer.latestToast());

        type(cash, R.id.pull_cash_amount, "60");
        click(cash, R.id.pull_cash_btn);
        // A wrong password leaves the screen open, so the button is pressed again before the right
        // password is entered.
        Pay.payPassword(cash, "112234");
        TestServer.waitToast("支付密码错误");
        click(cash, R.id.pull_cash_btn);
        Pay.payPassword(cash, "112233");
        TestServer.waitFor(cash::isFinishing);
        // Robolectric does not pass results between activities, so the cash screen's result code
        // and intent are delivered to the main screen here.
        shadowOf(main).receiveResult(open, shadowOf(cash).getResultCode(), shadowOf(cash).getResultIntent());
        TestServer.waitToast("提现成功，请等待平台审核");
        TestServer.waitFor(() -> "40.00".equals(text(main, R.id.person_balance)));
        // Taking 60 leaves 40.00 that can be drawn, while active_balance shows the 60.00 held for
        // review.
        assertEquals("60.00", text(main, R.id.active_balance));
        assertEquals("40.00", Pay.wallet(u).get("alipayEnableAmount").getAsString());
    }
}
