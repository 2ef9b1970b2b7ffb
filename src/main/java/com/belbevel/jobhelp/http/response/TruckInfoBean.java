/*
 * Paged response of part-time job summaries: paging numbers as ints and a datas list whose entries
 * hold pay, place, dates, status and counts, mostly as strings.
 */
package com.belbevel.jobhelp.http.response;

import java.util.List;

public class TruckInfoBean extends CommonResp {
    public ResultObjectBean resultObject;

    /**
     * Unlike the string paging in SociallListBean, these are ints, so a missing value reads as 0
     * rather than null.
     */
    public static class ResultObjectBean {


        /**
         * currentPage : 0
         * pageSize : 10
         * totalPage : 0
         * startRecord : 0
         * totalRecord : 0
         */


        public int currentPage;
        public int pageSize;
        /**
         * In the sample, totalRecord 0 pairs with totalPage 0, so an empty result has zero pages
         * rather than one.
         */
        public int totalPage;
        public int startRecord;
        public int totalRecord;
        /**
         * Not initialized here, so it can be null as well as empty; check both before iterating.
         */
        public List<DatasBean> datas;

        /**
         * One job summary; the counts alreadNum, scanNum and personNum are strings and need
         * parsing.
         */
        public static class DatasBean {
            public String payAmount;
            public String cityName;
            public String alreadNum;
            public String scanNum;
            public String personNum;
            public String countyName;
            public String ptimeEndDate;
            public String companyLogo;
            public String ptimeStartTime;
            public String publishCompanyCode;
            public String publishUserCode;
            public String ptimeCode;
            public String ptimeEndTime;
            public String ptimeName;
            public String ptimeStatus;
            public String ptimeStartDate;
            public String payPrepare;
            public String settleName;
            public String settleTyle;
            public String payUnit;
            /**
             * Kept as a string, separate from the alreadNum count above.
             */
            public String alreadySign;

            //平台补贴
            public int platformSubsidy;

            public String updateTime;
        }
    }
}
