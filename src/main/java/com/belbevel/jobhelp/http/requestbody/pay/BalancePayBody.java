/*
 * Carries the order id for a balance payment request.
 */
package com.belbevel.jobhelp.http.requestbody.pay;

public class BalancePayBody {

    String orderId;

    public BalancePayBody(String orderId) {
        this.orderId = orderId;
    }
}
