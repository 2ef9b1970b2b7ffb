/*
 * Pairs an id with a state string, both set once by the constructor.
 */
package com.belbevel.jobhelp.http.requestbody;

public class BUpdateEndTimeBody {
    String id;
    String state;

    public BUpdateEndTimeBody(String id, String state) {
        this.id = id;
        this.state = state;
    }
}
