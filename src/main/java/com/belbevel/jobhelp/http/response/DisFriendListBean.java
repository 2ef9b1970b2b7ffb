/*
 * Response listing users with note counts; Gson creates one ResultObjectBean for each array
 * element.
 */
package com.belbevel.jobhelp.http.response;

import java.util.List;

public class DisFriendListBean extends CommonResp {

    /**
     * resultObject : [{"headPhoto":"","name":"","noteLoveNum":0,"noteNum":0,"userCode":"","userConnectUserCode":"","username":""}]
     */


    public List<ResultObjectBean> resultObject;

    public static class ResultObjectBean {
        /**
         * headPhoto :
         * name :
         * noteLoveNum : 0
         * noteNum : 0
         * userCode :
         * userConnectUserCode :
         * username :
         */

        public String headPhoto;
        public String name;
        /**
         * These counts are int, so a missing key gives 0; unlike the Integer counts in
         * BlackUserListBean, they are never null.
         */
        public int noteLoveNum;
        public int noteNum;
        public String userCode;
        public String userConnectUserCode;
        public String username;
    }
}
