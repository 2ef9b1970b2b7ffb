/*
 * Carries one vUserId string, set in the constructor.
 */
package com.belbevel.jobhelp.http.requestbody;

public class VPlatformBody {
    String vUserId;

    public VPlatformBody(String vUserId) {
        this.vUserId = vUserId;
    }
}
