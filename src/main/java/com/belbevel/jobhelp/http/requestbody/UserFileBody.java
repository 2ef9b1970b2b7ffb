/*
 * Has two constructors: the short one leaves id null, and the long one also sets it. All three
 * fields are public.
 */
package com.belbevel.jobhelp.http.requestbody;

public class UserFileBody {
    public String findex;
    public String bindid;
    public String id;

    public UserFileBody(String findex, String bindid) {
        this.findex = findex;
        this.bindid = bindid;
    }

    public UserFileBody(String findex, String bindid, String id) {
        this.findex = findex;
        this.bindid = bindid;
        this.id = id;
    }
}
