/*
 * Describes a query by app type, areas and state, all set by the constructor.
 */
package com.belbevel.jobhelp.http.requestbody;

public class BProductionBody {

    /**
     * These two are not constructor parameters, so they start as empty strings rather than null.
     */
    String packageType = "";
    String groupId = "";
    String appType;
    String appAreas;
    String state;

    public BProductionBody(String appType, String appAreas, String state) {
        this.appType = appType;
        this.appAreas = appAreas;
        this.state = state;
    }
}
