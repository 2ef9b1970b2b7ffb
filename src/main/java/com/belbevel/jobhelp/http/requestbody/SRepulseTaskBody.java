/*
 * Holds only a remarks string; no task id is carried here.
 */
package com.belbevel.jobhelp.http.requestbody;

public class SRepulseTaskBody {
    String remarks;

    public SRepulseTaskBody(String remarks) {
        this.remarks = remarks;
    }
}
