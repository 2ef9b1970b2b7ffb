/*
 * Pairs a user code and note status with paging values and the logged-in user's code. Page number
 * and size are kept as strings, so no numeric range check happens here.
 */
package com.belbevel.jobhelp.http.requestbody;

public class FriendStatusBody {
    String userCode;
    String noteStatus;
    String pageNum;
    String pageSize;
    String loginUserCode;

    public FriendStatusBody(String userCode, String noteStatus, String pageNum, String pageSize, String loginUserCode) {
        this.userCode = userCode;
        this.noteStatus = noteStatus;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.loginUserCode = loginUserCode;
    }
}
