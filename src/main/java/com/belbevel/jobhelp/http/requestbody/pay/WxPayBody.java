/*
 * Carries an order id, an attach tag and a pay-channel code, all as Strings set by the
 * constructor.
 */
package com.belbevel.jobhelp.http.requestbody.pay;

/**
 * 微信支付
 */
public class WxPayBody {

    String orderId;
    //    “SURE” 确认工作支付
//    ”HONEY“ 支付零时工报名预费
    String attach;

    //    0：微信
//    1：支付宝
    String payType;

    public WxPayBody(String orderId, String attach, String payType) {
        this.orderId = orderId;
        this.attach = attach;
        this.payType = payType;
    }
}
