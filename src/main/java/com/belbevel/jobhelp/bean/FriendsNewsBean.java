/*
 * Holds one page of posts. The result object carries the paging counters and the datas list. Each
 * post has an id, author fields, the text, a list of photo URLs and its counts.
 */
package com.belbevel.jobhelp.bean;

import com.belbevel.jobhelp.http.response.CommonResp;

import java.io.Serializable;
import java.util.List;

public class FriendsNewsBean extends CommonResp implements Serializable {

    public ResultObjectBean resultObject;

    public static class ResultObjectBean {

        public int totalPage;
        public int currentPage;
        public int pageSize;
        public int startRecord;
        public int totalRecord;
        public List<DatasBean> datas;

        public static class DatasBean {
            public String noteId;
            public String name;
            /**
             * This count, like wordsNum and loveNum, is a String, so it must be parsed before any
             * arithmetic.
             */
            public String postNum;
            public String headPhoto;
            public String createDate;
            public String content;
            /**
             * Each element is one photo URL, in list order.
             */
            public List<String> photoList;
            public String wordsNum;
            public String loveNum;
            public String userCode;
            public String username;

        }
    }
}
