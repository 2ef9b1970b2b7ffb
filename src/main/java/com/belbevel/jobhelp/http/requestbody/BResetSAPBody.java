/*
 * Pairs an id with a password string, both stored as given.
 */
package com.belbevel.jobhelp.http.requestbody;

public class BResetSAPBody {
    String id;
    String password;

    public BResetSAPBody(String id, String password) {
        this.id = id;
        this.password = password;
    }
}
