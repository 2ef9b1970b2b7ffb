/*
 * Holds a message id together with a user id and a message type, all as strings.
 */
package com.belbevel.jobhelp.http.requestbody;

public class DeleteMessageBody {
    String id;
    String userId;
    String msgType;

    public DeleteMessageBody(String id, String userId, String msgType) {
        this.id = id;
        this.userId = userId;
        this.msgType = msgType;
    }
}
