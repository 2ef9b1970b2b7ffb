/*
 * Response listing areas; Gson fills resultObject with one ResultObjectBean per array element, and
 * the list stays null when the key is missing.
 */
package com.belbevel.jobhelp.http.response;

import java.util.List;

public class AreaListBean extends CommonResp {

    /**
     * resultObject : [{"addressCode":"","id":1,"addressName":"","addressType":"","enHead":"","enName":"","fatherId":""}]
     */


    public List<ResultObjectBean> resultObject;

    public static class ResultObjectBean {
        /**
         * addressCode :
         * id : 1
         * addressName :
         * addressType :
         * enHead :
         * enName :
         * fatherId :
         */

        public String addressCode;
        /**
         * The sample id is the number 1; as a String field it arrives as "1".
         */
        public String id;
        public String addressName;
        public String addressType;
        public String enHead;
        public String enName;
        public String fatherId;
    }
}
