/*
 * The constructor takes userId first, unlike the key order in the comment below, so argument order
 * follows the parameters.
 */
package com.belbevel.jobhelp.http.requestbody;

public class UpdateContactBody {

    /**
     "contact": "",
     "userId": ""
     */

    public String userId;
    public String contact;

    public UpdateContactBody(String userId, String contact) {
        this.userId = userId;
        this.contact = contact;
    }
}
