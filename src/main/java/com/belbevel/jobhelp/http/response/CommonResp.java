/*
 * Status part shared by the responses that extend it, with Gson mapping resultCode to code and
 * message to msg.
 */
package com.belbevel.jobhelp.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommonResp implements Serializable {

    //    {"resultCode":"000000","message":"成功","flag":"0","data":"friend-detail-notepage"}

    @SerializedName("resultCode")
    public String code;
    @SerializedName("message")
    public String msg;

    public String flag;


    @Override
    public String toString() {
        // Leaves flag out of the text.
        return "CommonResp{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * True only when code equals "000000"; a null or missing resultCode yields false because the
     * literal is the receiver of equals.
     */
    public boolean isSuccess() {
        return "000000".equals(code);
    }

}
