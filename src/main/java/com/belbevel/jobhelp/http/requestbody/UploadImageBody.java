/*
 * Describes a file record by bind id, index, URL, file name and alias, all strings copied from the
 * constructor without validation.
 */
package com.belbevel.jobhelp.http.requestbody;

public class UploadImageBody {
    String bindid;
    String findex;
    String url;
    String fileName;
    String alias;

    public UploadImageBody(String bindid, String findex, String url, String fileName, String alias) {
        this.bindid = bindid;
        this.findex = findex;
        this.url = url;
        this.fileName = fileName;
        this.alias = alias;
    }
}
