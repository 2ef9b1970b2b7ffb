/*
 * Wraps a single id string set by the constructor.
 */
package com.belbevel.jobhelp.http.requestbody;

public class CommonBody {
    String id;

    public CommonBody(String id) {
        this.id = id;
    }
}
