/*
 * Response for a note's details: resultObject holds the author, text, counts, liker names, a photo
 * list and a list of discussion entries, all parsed by Gson.
 */
package com.belbevel.jobhelp.http.response;

import java.util.List;

/**
 * 记事详情
 */
public class FriendDetailBean extends CommonResp {

    public ResultObjectBean resultObject;

    public static class ResultObjectBean {
        public String content;
        public String createDate;
        public String headPhoto;
        public String isLoveStatus;
        public String loveNum;
        public String name;
        public String postNum;
        public String userCode;
        public String username;
        public String wordsNum;
        /**
         * Each list stays null when its key is absent, so check it before iterating.
         */
        public List<String> loveUsernameList;
        public List<String> photoList;
        public List<NoteDiscussDetailDTOListBean> noteDiscussDetailDTOList;

        public static class NoteDiscussDetailDTOListBean {
            public String discussTime;
            public String headPhoto;
            public String name;
            public String noteDesc;
            public String userCode;
            public String username;

            /**
             * Declared with a wildcard, so Gson fills it with generic values: JSON objects become
             * maps and numbers become Double.
             */
            public List<?> childDiscussDTOList;
        }
    }
}
