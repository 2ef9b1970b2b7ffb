/*
 * Pairs a user id with a nickname; both are public, so they stay writable after construction.
 */
package com.belbevel.jobhelp.http.requestbody;

public class UpdateUsernameBody {

    /**
     "nickName": "",
     "userId": ""
     */

    public String userId;
    public String nickName;

    public UpdateUsernameBody(String userId, String nickName) {
        this.userId = userId;
        this.nickName = nickName;
    }
}
