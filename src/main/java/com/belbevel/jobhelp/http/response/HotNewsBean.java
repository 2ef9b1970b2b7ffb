/*
 * Response for one page of news items: resultObject carries the paging counters and datas, the
 * items on that page.
 */
package com.belbevel.jobhelp.http.response;

import java.util.List;

public class HotNewsBean extends CommonResp {

    /**
     * resultObject : {"currentPage":0,"datas":[{"activityCode":"","title":"","titleImg":""}],"pageSize":0,"startRecord":"","totalPage":0,"totalRecord":0}
     */


    public ResultObjectBean resultObject;

    public static class ResultObjectBean {
        /**
         * currentPage : 0
         * datas : [{"activityCode":"","title":"","titleImg":""}]
         * pageSize : 0
         * startRecord :
         * totalPage : 0
         * totalRecord : 0
         */

        public int currentPage;
        /**
         * The paging values are int, so a missing key reads as 0; startRecord alone is a String.
         */
        public int pageSize;
        public String startRecord;
        public int totalPage;
        public int totalRecord;
        /**
         * A missing key gives null, and an empty JSON array gives an empty list.
         */
        public List<DatasBean> datas;

        public static class DatasBean {
            /**
             * activityCode :
             * title :
             * titleImg :
             */

            public String activityCode;
            public String title;
            public String titleImg;
        }
    }
}
