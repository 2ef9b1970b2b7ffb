/*
 * Carries a subtask id and an exit reason; the constructor stores both without validation, so
 * nulls pass through.
 */
package com.belbevel.jobhelp.http.requestbody;

public class ApplyRefundBody {
    String subtaskId;//子任务id
    String exitReason;//退出理由

    public ApplyRefundBody(String subtaskId, String exitReason) {
        this.subtaskId = subtaskId;
        this.exitReason = exitReason;
    }
}
