/*
 * Response whose resultObject is a single string, exposed both as a public field and through a
 * getter and setter.
 */
package com.belbevel.jobhelp.http.response;

public class CommonStringResp extends CommonResp {

    public String resultObject;

    public String getResultObject() {
        return resultObject;
    }

    public void setResultObject(String resultObject) {
        this.resultObject = resultObject;
    }
}
