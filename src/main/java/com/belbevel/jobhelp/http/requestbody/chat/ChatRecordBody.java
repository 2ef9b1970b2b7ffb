/*
 * Holds paging values, a time and a group id for a chat-record request, all set through the
 * constructor.
 */
package com.belbevel.jobhelp.http.requestbody.chat;

public class ChatRecordBody {
    int pageSize = 20;
    int currentPage;
    long time;
    String groupId;

    /**
     * Takes currentPage before pageSize, the reverse of the field order.
     */
    public ChatRecordBody(int currentPage, int pageSize, long time, String groupId) {
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.time = time;
        this.groupId = groupId;
    }

}
