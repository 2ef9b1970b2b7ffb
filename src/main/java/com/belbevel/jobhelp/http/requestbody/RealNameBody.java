/*
 * Carries a real name, card id, validity and user id; validity is a plain string, so its format is
 * up to the caller.
 */
package com.belbevel.jobhelp.http.requestbody;

public class RealNameBody {

    String realName;
    String cardId;
    String validity;
    String userId;

    public RealNameBody(String realName, String cardId, String validity, String userId) {
        this.realName = realName;
        this.cardId = cardId;
        this.validity = validity;
        this.userId = userId;
    }

}
