/*
 * Carries a single task identifier as the body of a chat request.
 */
package com.belbevel.jobhelp.http.requestbody.chat;

public class ChatBody {
    String taskId;

    public ChatBody(String taskId) {
        this.taskId = taskId;
    }

}
