/*
 * Wraps a single order id, set once through the constructor.
 */
package com.belbevel.jobhelp.http.requestbody;

public class BCancelOrderBody {
    String orderId;

    public BCancelOrderBody(String orderId) {
        this.orderId = orderId;
    }
}
