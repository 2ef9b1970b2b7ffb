/*
 * Wraps one subtask id passed to the constructor.
 */
package com.belbevel.jobhelp.http.requestbody;

public class SubTaskIdBody {

    String subtaskId;

    public SubTaskIdBody(String subtaskId) {
        this.subtaskId = subtaskId;
    }
}
