/*
 * Has the same id, key and label as SConfirmAcceptBody plus a remarks string; remarks is the
 * second constructor argument.
 */
package com.belbevel.jobhelp.http.requestbody;

public class SRejectBody {
    String id;
    String remarks;
    String key;
    String label;

    public SRejectBody(String id, String remarks, String key, String label) {
        this.id = id;
        this.remarks = remarks;
        this.key = key;
        this.label = label;
    }

}
