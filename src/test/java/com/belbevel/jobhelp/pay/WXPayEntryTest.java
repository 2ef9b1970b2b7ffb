/*
 * Feeds WeChat payment results into WXPayEntryActivity and watches two waiting screens, a job
 * payment screen and a recharge screen, both opened before any result arrives.
 */
package com.belbevel.jobhelp.pay;

import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.ui.money.InputMoneyActivity;
import com.belbevel.jobhelp.ui.money.JobPayActivity;
import com.belbevel.jobhelp.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * WeChat's payment result, handed to WXPayEntryActivity as the SDK does: a paid one reaches the
 * screens waiting for it (RxBus code 6), a cancelled one does not, and neither pays on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryTest {

    /**
     * Builds a fresh entry screen for each result and passes the response the way the SDK callback
     * would. The screen must close whatever the code is.
     */
    private static void answer(int errCode) {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aPaidResultReachesTheWaitingScreensButTheServerStillWaitsForWechat() throws Exception {
        Pay.company("13400000901", "微信支付测试");
        JobPayActivity pay = Pay.jobToPay("微信讲解员");
        InputMoneyActivity input = Robolectric.buildActivity(InputMoneyActivity.class).setup().get();
        answer(PayResp.ErrCode.ERR_USER_CANCEL);
        TestServer.linger();
        assertFalse(input.isFinishing());

        // The success result closes the recharge screen. The job screen stays open after its
        // server callback fails, and the job is still hidden.
        answer(PayResp.ErrCode.ERR_OK);
        assertTrue(input.isFinishing());
        TestServer.waitToast("支付后回调失败，请联系客服");
        assertFalse(pay.isFinishing());
        assertEquals("该兼职不存在或已下架", TestServer.get("job/getPtimeJobDetail.do?ptimeCode=" + Pay.jobCode(pay))
                .get("message").getAsString());
    }
}
