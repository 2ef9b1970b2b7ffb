/*
 * Bundles a task id and an acceptance type, both set once by the constructor.
 */
package com.belbevel.jobhelp.http.requestbody;

public class AcceptanceTaskBody {
    String id;
    String acceptanceType;

    public AcceptanceTaskBody(String id, String acceptanceType) {
        this.id = id;
        this.acceptanceType = acceptanceType;
    }
}
