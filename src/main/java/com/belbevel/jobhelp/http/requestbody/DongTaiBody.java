package com.belbevel.jobhelp.http.requestbody;

import java.util.List;

/**
 * A new note: its author, text and the URLs of the images already uploaded.
 */
public class DongTaiBody {
    private String userCode;
    private String content;
    private List<String> photoList;

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }
}
