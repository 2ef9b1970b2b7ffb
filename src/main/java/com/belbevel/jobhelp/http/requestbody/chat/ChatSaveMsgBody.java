/*
 * Describes one chat message to save: its text, direction, group and time, set at construction and
 * kept in public fields.
 */
package com.belbevel.jobhelp.http.requestbody.chat;

public class ChatSaveMsgBody {

    public String data;
    // 消息方向 0发送 1接收
    public String fromUser;
    public String groupId;
    public long time;

    public ChatSaveMsgBody(String data, String fromUser, String groupId, long time) {
        this.data = data;
        this.fromUser = fromUser;
        this.groupId = groupId;
        this.time = time;
    }
}
