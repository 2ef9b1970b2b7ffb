/*
 * Groups the five values submitted for an Alipay payment; only body is public, and the rest have
 * package access and no getters.
 */
package com.belbevel.jobhelp.http.requestbody.pay;

/**
 * 阿里支付提交参数
 */
public class AliPayInfoBody {

    public String body;
    String outTradeNo;
    /**
     * 0 体验服务
     * 1 雇佣零时工
     */
    String payType;
    String subject;
    /**
     * Kept as a String, so the amount is passed on exactly as the caller formatted it.
     */
    String totalFee;

    public AliPayInfoBody(String body, String outTradeNo, String payType, String subject, String totalFee) {
        this.body = body;
        this.outTradeNo = outTradeNo;
        this.payType = payType;
        this.subject = subject;
        this.totalFee = totalFee;
    }
}
