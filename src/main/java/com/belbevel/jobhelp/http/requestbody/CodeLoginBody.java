/*
 * All four values come in one constructor call, so a caller that uses only the code or only the
 * password must still supply something for the other.
 */
package com.belbevel.jobhelp.http.requestbody;

public class CodeLoginBody {
    String userCode;//当前用户的userCode
    String username;
    String valiCode;//验证码
    String password;//密码

    public CodeLoginBody(String userCode, String username, String valiCode, String password) {
        this.userCode = userCode;
        this.username = username;
        this.valiCode = valiCode;
        this.password = password;
    }
}
