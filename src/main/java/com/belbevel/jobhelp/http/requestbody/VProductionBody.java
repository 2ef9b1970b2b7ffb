/*
 * Has the same app type, areas and state as BProductionBody, plus an entryVUserId, but no
 * packageType or groupId fields.
 */
package com.belbevel.jobhelp.http.requestbody;

public class VProductionBody {
    String appType;
    String appAreas;
    String state;
    String entryVUserId;

    public VProductionBody(String appType, String appAreas, String state, String entryVUserId) {
        this.appType = appType;
        this.appAreas = appAreas;
        this.state = state;
        this.entryVUserId = entryVUserId;
    }
}
