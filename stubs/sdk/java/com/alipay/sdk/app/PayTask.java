/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), which no registry here serves.
 * Written from the app's calls only: new PayTask(Activity), pay(String, boolean) and
 * payV2(String, boolean). The real SDK hands the order to the Alipay app or its web cashier; this
 * stand-in can reach neither, so every payment ends unpaid (resultStatus "4000", failed) with a
 * memo saying Alipay is not available. It never answers paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/** Pays one order string; call it off the main thread, as the app does. */
public class PayTask {

    /** Alipay's status for an order that was not paid because the payment failed. */
    static final String STATUS_FAILED = "4000";

    /** The activity would host Alipay's cashier, which this stand-in never opens. */
    public PayTask(Activity activity) {
    }

    /**
     * Returns the outcome as a Map with the keys resultStatus, memo and result.
     * showLoading would show Alipay's waiting dialog; nothing is waited for here.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", STATUS_FAILED);
        answer.put("memo", TextUtils.isEmpty(orderInfo) ? "订单信息为空" : "此设备上无法使用支付宝");
        answer.put("result", "");
        return answer;
    }

    /** Same outcome as payV2, as the string "resultStatus={..};memo={..};result={..}". */
    public String pay(String orderInfo, boolean showLoading) {
        Map<String, String> answer = payV2(orderInfo, showLoading);
        return "resultStatus={" + answer.get("resultStatus") + "};memo={" + answer.get("memo")
                + "};result={" + answer.get("result") + "}";
    }
}
