/*
 * Wraps one subtask id, stored unchanged by the constructor.
 */
package com.belbevel.jobhelp.http.requestbody;

public class QuerySignUpBody {
    String subtaskId;//子任务id

    public QuerySignUpBody(String subtaskId) {
        this.subtaskId = subtaskId;
    }
}
