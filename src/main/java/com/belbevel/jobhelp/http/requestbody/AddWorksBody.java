/*
 * Pairs a works name with an end time string, stored exactly as passed in.
 */
package com.belbevel.jobhelp.http.requestbody;

public class AddWorksBody {
    String worksName;
    String worksEndTime;

    public AddWorksBody(String worksName, String worksEndTime) {
        this.worksName = worksName;
        this.worksEndTime = worksEndTime;
    }
}
