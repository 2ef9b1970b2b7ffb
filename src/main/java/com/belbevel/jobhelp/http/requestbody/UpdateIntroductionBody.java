/*
 * Sets a user id and profile text. Only profile is public, so userId cannot be read outside this
 * package once it is set.
 */
package com.belbevel.jobhelp.http.requestbody;

public class UpdateIntroductionBody {

    /**
     "profile": " ",
     "userId": ""
     */

    String userId;
    public String profile;


    public UpdateIntroductionBody(String userId, String profile) {
        this.userId = userId;
        this.profile = profile;
    }
}
