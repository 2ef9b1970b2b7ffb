/*
 * Wraps one user id, set once by the constructor.
 */
package com.belbevel.jobhelp.http.requestbody;

public class UserBody {

    String userId;

    public UserBody(String userId) {
        this.userId = userId;
    }
}
