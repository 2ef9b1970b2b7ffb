/*
 * Holds a single id string given to the constructor.
 */
package com.belbevel.jobhelp.http.requestbody;

public class ReadMessageBody {
    String id;

    public ReadMessageBody(String id) {
        this.id = id;
    }
}
