/*
 * Holds new values for an item identified by id. The constructor wraps the verification code's
 * type and value into a nested phoneCode.
 */
package com.belbevel.jobhelp.http.requestbody;

public class BModifySABody {
    String id;        //子账号id
    String password;
    String phone;     //手机号
    String nickName;
    phoneCode phoneCode;

    public BModifySABody(String id, String password, String phone, String nickName, String codeType, String code) {
        this.id = id;
        this.password = password;
        this.phone = phone;
        this.nickName = nickName;
        this.phoneCode = new phoneCode(codeType,code);
    }

    /**
     * Same shape as the phoneCode in BAddSubAccountBody, but it is a separate non-static inner
     * type, so the two are not interchangeable.
     */
    public class phoneCode {
        String type;
        String code;

        public phoneCode(String type, String code) {
            this.type = type;
            this.code = code;
        }
    }
}
