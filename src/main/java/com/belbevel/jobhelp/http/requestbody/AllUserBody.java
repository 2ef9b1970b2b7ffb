/*
 * Holds a user type and a seek value given to the constructor, with no checks.
 */
package com.belbevel.jobhelp.http.requestbody;

public class AllUserBody {
    String userType;
    String seekValue;

    public AllUserBody(String userType, String seekValue) {
        this.userType = userType;
        this.seekValue = seekValue;
    }
}
