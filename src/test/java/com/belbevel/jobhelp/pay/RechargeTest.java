/*
 * Tops up a person account from the mine tab with a 300 recharge and follows the figures. The
 * input screen shows the fee, the gift and the total. A first attempt without Alipay leaves the
 * screen open, and the Alipay attempt returns to a main screen with the new balance.
 */
package com.belbevel.jobhelp.pay;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.ui.money.InputMoneyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.belbevel.jobhelp.TestServer.click;
import static com.belbevel.jobhelp.TestServer.text;
import static com.belbevel.jobhelp.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A recharge from the mine tab: the fee and gift of the scale; WeChat (not on this host) leaves it
 * unpaid, a paid Alipay recharge shows on the mine tab the app returns to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AlipayPaid.class)
public class RechargeTest {

    @Test
    public void aPaidRechargeRaisesTheMineTabBalanceByTheSumLessTheFeePlusTheGift() throws Exception {
        Pay.person("13400000601");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_mine_layout);
        TestServer.waitFor(() -> "0.00".equals(text(main, R.id.person_balance)));
        click(main, R.id.user_center_recharge);
        InputMoneyActivity input = Pay.opened(main, InputMoneyActivity.class);
        // The amount is typed again on each poll so the figures are recomputed once whatever they
        // depend on has loaded; without that, the fee could stay at its first value.
        TestServer.waitFor(() -> {
            type(input, R.id.input_money_amount, "300");
            return "15.00".equals(text(input, R.id.plat_money));
        });
        assertEquals("15.00", text(input, R.id.give_money));
        // A fee of 15.00 and a gift of 15.00 on 300 cancel out, so the balance below rises by the
        // full 300.00.
        assertEquals("300.00", text(input, R.id.input_total_money));

        click(input, R.id.input_money_btn);
        TestServer.linger();
        assertFalse(input.isFinishing());
        click(input, R.id.alipay_input_touch);
        click(input, R.id.input_money_btn);
        TestServer.waitToast("支付成功");
        assertTrue(input.isFinishing());
        MainActivity back = Pay.opened(input, MainActivity.class);
        TestServer.waitFor(() -> "300.00".equals(text(back, R.id.person_balance)));
    }
}
