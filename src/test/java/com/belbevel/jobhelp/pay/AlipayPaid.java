package com.belbevel.jobhelp.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.belbevel.jobhelp.TestServer;
import com.google.gson.JsonObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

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
            HttpURLConnection c = (HttpURLConnection) new URL(TestServer.get().baseUrl() + "honey/alipayNotify.do")
                    .openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write((signed + "&sign=" + md5(signed + key)).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                String answer = s.useDelimiter("\\A").next();
                if (!answer.contains("\"000000\"")) throw new IllegalStateException(answer);
            }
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
        HttpURLConnection c = (HttpURLConnection) new URL(TestServer.get().baseUrl() + "honey/payBefore.do").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"userCode\":\"" + userCode + "\",\"payType\":2,\"honeyFlowId\":" + honeyFlowId + "}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        String answer;
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            answer = s.useDelimiter("\\A").next();
        }
        pay(new com.google.gson.JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("resultObject")
                .get("result").getAsString());
        String back = TestServer.call("honey/payBack.do?honeyFlowId=" + URLEncoder.encode(honeyFlowId, "UTF-8"));
        if (!back.contains("\"000000\"")) throw new IllegalStateException(back);
    }

    private static String md5(String s) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
            b.append(String.format("%02x", x));
        }
        return b.toString();
    }
}
