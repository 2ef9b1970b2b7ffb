/*
 * Holds the old password, the new one and the user code. Only password is public, and the
 * constructor takes the old password first.
 */
package com.belbevel.jobhelp.http.requestbody;

public class UpdatePasswordBody {

    /**
     "oldPassword": "",
     "password": "",
     "userCode": ""
     */

    String oldPassword;
    public String password;
    String userCode;

    public UpdatePasswordBody(String oldPassword, String password, String userCode) {
        this.oldPassword = oldPassword;
        this.password = password;
        this.userCode = userCode;
    }
}
