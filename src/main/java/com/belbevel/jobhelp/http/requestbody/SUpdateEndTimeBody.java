/*
 * Pairs a subtask id with a change time, kept as an unparsed string.
 */
package com.belbevel.jobhelp.http.requestbody;

public class SUpdateEndTimeBody {
    String subtaskId;
    String changeTime;

    public SUpdateEndTimeBody(String subtaskId, String changeTime) {
        this.subtaskId = subtaskId;
        this.changeTime = changeTime;
    }
}
