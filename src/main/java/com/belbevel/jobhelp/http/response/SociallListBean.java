/*
 * Paged response of activities, each with a code, company, title, image and update time. The
 * paging values are kept as strings here, unlike the int paging fields in TruckInfoBean.
 */
package com.belbevel.jobhelp.http.response;

import java.util.List;

public class SociallListBean extends CommonResp {


    /**
     * currentPage : 0
     * pageSize : 2
     * startRecord : 0
     * totalPage : 59
     * totalRecord : 117
     */

    public ResultObjectBean resultObject;

    /**
     * Paging values must be parsed before use; in the sample, pageSize 2 with totalRecord 117
     * gives totalPage 59, which is 117 divided by 2 rounded up.
     */
    public static class ResultObjectBean {
        public String currentPage;
        public String pageSize;
        public String startRecord;
        public String totalPage;
        public String totalRecord;
        /**
         * activityCode : bef2eb03199c4b059f261a1ddc5da304
         * companyCode : 4e43a3779b0044cea4ecc64532c0beab
         * companyLogo : null
         * title : 渗透测试测试
         * updateTime : 2018-02-26 11:48:07
         * titleImg : null
         */

        public List<DatasBean> datas;

        /**
         * The sample shows companyLogo and titleImg coming back as null, so callers should check
         * them before use.
         */
        public static class DatasBean {
            public String activityCode;
            public String companyCode;
            public String companyLogo;
            public String companyName;
            public String title;
            public String updateTime;
            public String titleImg;

        }
    }
}
