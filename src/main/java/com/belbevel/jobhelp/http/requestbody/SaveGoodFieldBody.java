/*
 * All four strings are public and set together by the constructor, so they can still be reassigned
 * afterwards.
 */
package com.belbevel.jobhelp.http.requestbody;

public class SaveGoodFieldBody {

    public String expertise;
    public String scebe;
    public String technology;
    public String userId;

    public SaveGoodFieldBody(String expertise, String scebe, String technology, String userId) {
        this.expertise = expertise;
        this.scebe = scebe;
        this.technology = technology;
        this.userId = userId;
    }
}
