/*
 * Response listing messages; Gson turns each array element into a ResultObjectBean of five
 * Strings.
 */
package com.belbevel.jobhelp.http.response;

import java.util.List;

public class MsgInfoBean extends CommonResp {

    /**
     * resultObject : [{"createTime":"","id":"","messageContent":"","messageTitle":"","userCode":""}]
     */



    public List<ResultObjectBean> resultObject;

    public static class ResultObjectBean {
        /**
         * createTime :
         * id :
         * messageContent :
         * messageTitle :
         * userCode :
         */

        public String createTime;
        /**
         * id is a String, so a numeric id such as 7 arrives as "7".
         */
        public String id;
        public String messageContent;
        public String messageTitle;
        public String userCode;
    }
}
