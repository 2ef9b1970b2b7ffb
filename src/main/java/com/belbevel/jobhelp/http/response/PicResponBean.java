/*
 * Response whose resultObject is a single string, with no accessors.
 */
package com.belbevel.jobhelp.http.response;

public class PicResponBean extends CommonResp{

    /**
     * resultObject :
     */



    public String resultObject;
}
