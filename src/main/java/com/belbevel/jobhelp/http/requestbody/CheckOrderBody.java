/*
 * Holds an order id and a type, passed straight into the fields.
 */
package com.belbevel.jobhelp.http.requestbody;

public class CheckOrderBody {
    String orderId;
    String type;

    public CheckOrderBody(String orderId, String type) {
        this.orderId = orderId;
        this.type = type;
    }
}
