/*
 * Holds the username, password and verification code, each stored as given with no trimming or
 * checks.
 */
package com.belbevel.jobhelp.http.requestbody;

public class RegisterBody {
    String username;
    String password;
    String valiCode;

    public RegisterBody(String username, String password, String valiCode) {
        this.username = username;
        this.password = password;
        this.valiCode = valiCode;
    }
}
