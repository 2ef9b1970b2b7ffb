/*
 * Bundles a user code and name with a verification code and a mobile number, all fixed at
 * construction.
 */
package com.belbevel.jobhelp.http.requestbody;

public class ModifyPhoneBody {
    String userCode;
    String userName;
    String valiCode;
    String mobile;

    public ModifyPhoneBody(String userCode, String userName, String valiCode, String mobile) {
        this.userCode = userCode;
        this.userName = userName;
        this.valiCode = valiCode;
        this.mobile = mobile;
    }
}
