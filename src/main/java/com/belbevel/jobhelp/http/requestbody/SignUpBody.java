/*
 * Pairs an id with a vUserId, both set once in the constructor.
 */
package com.belbevel.jobhelp.http.requestbody;

public class SignUpBody {
    String id;
    String vUserId;

    public SignUpBody(String id, String vUserId) {
        this.id = id;
        this.vUserId = vUserId;
    }
}
