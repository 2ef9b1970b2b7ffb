/*
 * Carries the username, password, type and verification code. mPWD is the only public field, so
 * outside code can read or replace it.
 */
package com.belbevel.jobhelp.http.requestbody;

public class ForgetPasswordBody {
    String username;
    String password;
    String type;
    String valiCode;
    public String mPWD;

    public ForgetPasswordBody(String username, String password, String type, String valiCode, String mPWD) {
        this.username = username;
        this.password = password;
        this.type = type;
        this.valiCode = valiCode;
        this.mPWD = mPWD;
    }
}
