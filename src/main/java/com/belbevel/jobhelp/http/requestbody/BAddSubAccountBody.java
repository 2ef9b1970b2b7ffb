/*
 * Gathers account details plus a verification code. The constructor takes the code's type and
 * value as two flat arguments and wraps them in a nested phoneCode object.
 */
package com.belbevel.jobhelp.http.requestbody;

public class BAddSubAccountBody {
    String bUserType;
    String password;  //密码
    String phone; //手机号
    String nickName;  //昵称
    phoneCode phoneCode;
    String headUrl;

    public BAddSubAccountBody(String bUserType, String password, String phone, String nickName, String codeType, String code, String headUrl) {
        this.bUserType = bUserType;
        this.password = password;
        this.phone = phone;
        this.nickName = nickName;
        this.phoneCode = new phoneCode(codeType,code);
        this.headUrl = headUrl;
    }

    /**
     * A non-static inner class, so each phoneCode instance holds a reference to its enclosing
     * body, and creating one needs an existing outer instance.
     */
    public class phoneCode {
        String type;
        String code; //验证码

        public phoneCode(String type, String code) {
            this.type = type;
            this.code = code;
        }
    }
}
