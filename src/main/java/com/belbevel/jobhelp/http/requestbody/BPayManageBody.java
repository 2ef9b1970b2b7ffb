/*
 * Wraps one state string, passed in through the constructor.
 */
package com.belbevel.jobhelp.http.requestbody;

public class BPayManageBody {
    String state;

    public BPayManageBody(String state) {
        this.state = state;
    }
}
