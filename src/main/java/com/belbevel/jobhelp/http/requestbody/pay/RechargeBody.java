/*
 * Carries a recharge amount, kept as the caller's string.
 */
package com.belbevel.jobhelp.http.requestbody.pay;

/**
 * 充值
 */
public class RechargeBody {

    String money;

    public RechargeBody(String money) {
        this.money = money;
    }

}
