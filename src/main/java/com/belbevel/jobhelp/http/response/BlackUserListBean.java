/*
 * Response listing blocked users, with one ResultObjectBean for each element of the resultObject
 * array, parsed by Gson.
 */
package com.belbevel.jobhelp.http.response;

import java.util.List;

public class BlackUserListBean extends CommonResp {

    /**
     * resultObject : [{"blackHeadPhoto":"","blackName":"","blackNoteLoveNum":0,"blackNoteNum":0,"blackUserCode":"","blackUsername":"","userCode":""}]
     */


    public List<ResultObjectBean> resultObject;

    public static class ResultObjectBean {
        /**
         * blackHeadPhoto :
         * blackName :
         * blackNoteLoveNum : 0
         * blackNoteNum : 0
         * blackUserCode :
         * blackUsername :
         * userCode :
         */

        public String blackHeadPhoto;
        public String blackName;
        /**
         * Integer rather than int, so a missing or null count stays null, and unboxing it into an
         * int then throws NullPointerException.
         */
        public Integer blackNoteLoveNum;
        public Integer blackNoteNum;
        public String blackUserCode;
        public String blackUsername;
        public String userCode;
    }
}
