package com.belbevel.jobhelp.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.ui.mine.utils.MD5Utils;
import com.google.gson.JsonObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Alipay answering "paid", for the tests alone (register with {@code @Config(shadows = AlipayPaid.class)}):
 * it pays the order string the server signed, tells the server so the way Alipay does (its
 * asynchronous notice, honey/alipayNotify.do, signed with the channel key of the seed's
 * payChannels), and answers resultStatus "9000". The app's own stand-in always answers unpaid.
 */
@Implements(value = PayTask.class, isInAndroidSdk = false)
public class AlipayPaid {

    /** The out_trade_no of the latest order paid here (the server's payment flow). */
    public static volatile String lastTradeNo;

    @Implementation
    protected void __constructor__(Activity activity) {
    }

    @Implementation
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        pay(orderInfo);
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "9000");
        answer.put("memo", "");
        answer.put("result", "{}");
        return answer;
    }

    @Implementation
    public String pay(String orderInfo, boolean showLoading) {
        pay(orderInfo);
        return "resultStatus={9000};memo={};result={}";
    }

    /** Pays an order string as Alipay would: the server hears of it through the channel's notice. */
    public static void pay(String orderInfo) {
        Map<String, String> order = new LinkedHashMap<>();
        for (String kv : orderInfo.split("&")) {
            int eq = kv.indexOf('=');
            order.put(kv.substring(0, eq), kv.substring(eq + 1));
        }
        lastTradeNo = order.get("out_trade_no");
        String signed = "out_trade_no=" + lastTradeNo + "&total_amount=" + order.get("total_amount")
                + "&trade_status=TRADE_SUCCESS";
        String key = ((JsonObject) TestServer.get().store().seed("payChannels")).getAsJsonObject("alipay")
                .get("key").getAsString();
        try {
            String answer = TestServer.postText("honey/alipayNotify.do", "application/x-www-form-urlencoded",
                    signed + "&sign=" + MD5Utils.md5Password(signed + key));
            if (!answer.contains("\"000000\"")) throw new IllegalStateException(answer);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Pays a published item's flow (the publish answer's honeyFlowId) through Alipay as the app's
     * pay screen would: payBefore.do, Alipay's payment, payBack.do. For tests that publish through
     * the server's endpoints and need the item to show.
     */
    public static void payPublished(String userCode, String honeyFlowId) throws Exception {
        pay(TestServer.post("honey/payBefore.do", "{\"userCode\":\"" + userCode + "\",\"payType\":2,\"honeyFlowId\":"
                + honeyFlowId + "}").getAsJsonObject("resultObject").get("result").getAsString());
        String back = TestServer.call("honey/payBack.do?honeyFlowId=" + URLEncoder.encode(honeyFlowId, "UTF-8"));
        if (!back.contains("\"000000\"")) throw new IllegalStateException(back);
    }
}
