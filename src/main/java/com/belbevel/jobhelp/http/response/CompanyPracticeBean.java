/*
 * Response whose resultObject is an array of flat records with company, location, pay, sign-up and
 * work-time fields. Every field is a String, so Gson accepts either numbers or text for any of
 * them.
 */
package com.belbevel.jobhelp.http.response;

import java.util.List;

public class CompanyPracticeBean  extends CommonResp {

    /**
     * resultObject : [{"alreadNum":"","cityName":"","companyCode":"","companyLogo":"","countyName":"","fieldCode":"","fieldName":"","fieldNum":"","fieldTempt":"","payAmount":"","payUnit":"","signStatus":"","updateTime":"","userType":"","workTimeEnd":"","workTimeStart":""}]
     */


    public List<ResultObjectBean> resultObject;

    /**
     * A static nested type, so Gson can instantiate it for each element without a
     * CompanyPracticeBean instance.
     */
    public static class ResultObjectBean {
        /**
         * alreadNum :
         * cityName :
         * companyCode :
         * companyLogo :
         * countyName :
         * fieldCode :
         * fieldName :
         * fieldNum :
         * fieldTempt :
         * payAmount :
         * payUnit :
         * signStatus :
         * updateTime :
         * userType :
         * workTimeEnd :
         * workTimeStart :
         */

        public String alreadNum;
        public String cityName;
        public String companyCode;
        public String companyLogo;
        public String countyName;
        public String fieldCode;
        public String fieldName;
        public String fieldNum;
        public String fieldTempt;
        /**
         * payAmount arrives as text, so arithmetic on it needs a parse such as new
         * BigDecimal(payAmount), which throws NumberFormatException on an empty string.
         */
        public String payAmount;
        public String payUnit;
        public String signStatus;
        public String updateTime;
        public String userType;
        /**
         * workTimeEnd and workTimeStart are plain Strings with no format enforced here.
         */
        public String workTimeEnd;
        public String workTimeStart;
    }
}
