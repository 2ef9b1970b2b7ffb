/*
 * Response listing companies; Gson builds one ResultObjectBean for each element of the
 * resultObject array.
 */
package com.belbevel.jobhelp.http.response;

import java.util.List;

public class CompanyListBean extends CommonResp {

    /**
     * resultObject : [{"companyCode":"","companyLogo":"","companyName":"","companyPhotoUrl":"","honestGrade":0,"personTotalNum":0,"publishAmount":0,"publishTimes":0}]
     */


    public List<ResultObjectBean> resultObject;

    public static class ResultObjectBean {
        /**
         * companyCode :
         * companyLogo :
         * companyName :
         * companyPhotoUrl :
         * honestGrade : 0
         * personTotalNum : 0
         * publishAmount : 0.0
         * publishTimes : 0
         */

        public String companyCode;
        public String companyLogo;
        public String companyName;
        public String companyPhotoUrl;
        public int honestGrade;
        public int personTotalNum;
        /**
         * A double, so both the sample 0.0 and a plain 0 read as 0.0, while a quoted non-numeric
         * value makes the whole parse fail with JsonSyntaxException.
         */
        public double publishAmount;
        public int publishTimes;
    }
}
