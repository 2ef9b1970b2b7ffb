/*
 * Response listing online tasks; Gson builds one ResultObjectBean for each element of the
 * resultObject array, and every field is a String.
 */
package com.belbevel.jobhelp.http.response;

import java.util.List;

public class OnlineTaskBean extends CommonResp {

    /**
     * resultObject : [{"alreadNum":"","companyCode":"","companyLogo":"","deviceLimit":"","limitStudent":"","onlineCode":"","onlineDateEnd":"","onlineNum":"","onlinePrice":"","onlineTitle":"","onlineType":"","signStatus":"","updateTime":"","userType":""}]
     */


    public List<ResultObjectBean> resultObject;

    /**
     * A static nested type, so Gson can instantiate it for each element; its fields stay null when
     * their keys are missing.
     */
    public static class ResultObjectBean {
        /**
         * alreadNum :
         * companyCode :
         * companyLogo :
         * deviceLimit :
         * limitStudent :
         * onlineCode :
         * onlineDateEnd :
         * onlineNum :
         * onlinePrice :
         * onlineTitle :
         * onlineType :
         * signStatus :
         * updateTime :
         * userType :
         */

        public String alreadNum;
        public String companyCode;
        public String companyLogo;
        public String deviceLimit;
        public String limitStudent;
        public String onlineCode;
        public String onlineDateEnd;
        /**
         * onlineNum and alreadNum are text, so comparing them needs Integer.parseInt, because as
         * strings "10" sorts before "9".
         */
        public String onlineNum;
        public String onlinePrice;
        public String onlineTitle;
        public String onlineType;
        /**
         * signStatus and userType are raw text codes; compare them with equals rather than ==,
         * since Gson builds new String objects.
         */
        public String signStatus;
        public String updateTime;
        public String userType;
    }
}
