/*
 * Response for one job posting's full details, parsed by Gson into resultObject: company and
 * contact data, place, schedule, pay terms, counters and a companyDiscussList. Field types follow
 * the sample's JSON types, so sample numbers are int and sample strings are String, and each int
 * needs a JSON number or numeric string or the whole parse fails.
 */
package com.belbevel.jobhelp.http.response;

import java.util.List;

public class JobDetailBean extends CommonResp {

    /**
     * resultObject : {"alreadNum":0,"cityName":"","companyCode":"","companyDiscussList":[{"companyCode":"","companyDiscussId":0,"createTime":"","discussDesc":"","discussGrade":0,"discussUserCode":"","headPhoto":"","isGoodFlag":0,"ptimeCode":"","ptimeName":"","userName":""}],"companyLogo":"","companyName":"","companyStatus":"","connectPhone":"","connectWechat":"","connector":"","countyName":"","createTime":"","detailAddress":"","honestGrade":0,"isRealName":"","isSignStatus":"","jobDay":"","jobEndAddressId":0,"jobFromAddressId":0,"jobTime":"","latitude":"","limitSex":"","longitude":"","mapAddressId":0,"needOral":0,"payAmount":"","payPrepare":"","payType":0,"payUnit":"","personNum":0,"platformSubsidy":0,"prepareAmount":0,"prepareType":0,"provName":"","ptimeCode":"","ptimeDemand":"","ptimeDesc":"","ptimeEndDate":"","ptimeEndTime":"","ptimeLevel":0,"ptimeName":"","ptimeStartDate":"","ptimeStartTime":"","ptimeStatus":0,"ptimeTypeName":"","publishCompanyCode":"","publishUserCode":"","scanNum":"","settleName":"","settleTyle":"","updateTime":"","workLunch":""}
     */


    public ResultObjectBean resultObject;

    /**
     * Static so Gson can build it with no JobDetailBean instance. It is not Serializable, so Java
     * serialization of the outer response fails once resultObject is set.
     */
    public static class ResultObjectBean {
        /**
         * alreadNum : 0
         * cityName :
         * companyCode :
         * companyDiscussList : [{"companyCode":"","companyDiscussId":0,"createTime":"","discussDesc":"","discussGrade":0,"discussUserCode":"","headPhoto":"","isGoodFlag":0,"ptimeCode":"","ptimeName":"","userName":""}]
         * companyLogo :
         * companyName :
         * companyStatus :
         * connectPhone :
         * connectWechat :
         * connector :
         * countyName :
         * createTime :
         * detailAddress :
         * honestGrade : 0
         * isRealName :
         * isSignStatus :
         * jobDay :
         * jobEndAddressId : 0
         * jobFromAddressId : 0
         * jobTime :
         * latitude :
         * limitSex :
         * longitude :
         * mapAddressId : 0
         * needOral : 0
         * payAmount :
         * payPrepare :
         * payType : 0
         * payUnit :
         * personNum : 0
         * platformSubsidy : 0
         * prepareAmount : 0
         * prepareType : 0
         * provName :
         * ptimeCode :
         * ptimeDemand :
         * ptimeDesc :
         * ptimeEndDate :
         * ptimeEndTime :
         * ptimeLevel : 0
         * ptimeName :
         * ptimeStartDate :
         * ptimeStartTime :
         * ptimeStatus : 0
         * ptimeTypeName :
         * publishCompanyCode :
         * publishUserCode :
         * scanNum :
         * settleName :
         * settleTyle :
         * updateTime :
         * workLunch :
         */

        public int alreadNum;
        public String cityName;
        public String companyCode;
        public String companyLogo;
        public String companyName;
        public String companyStatus;
        public String connectPhone;
        public String connectWechat;
        public String connector;
        public String countyName;
        public String createTime;
        public String detailAddress;
        /**
         * An int here, as in OnlineDetailBean and PractiseDetailBean, but PractiseReviewBean reads
         * the same key as a String.
         */
        public int honestGrade;
        public String isRealName;
        public String isSignStatus;
        public String jobDay;
        /**
         * jobEndAddressId, jobFromAddressId and mapAddressId are int here, but
         * JobPreviewSuccessBean reads the same keys as Strings, so copying between the two needs
         * conversion, for example 42 versus "42".
         */
        public int jobEndAddressId;
        public int jobFromAddressId;
        public String jobTime;
        /**
         * latitude and longitude are Strings, so code that needs numbers must parse them:
         * Double.parseDouble("39.9") gives 39.9, and an empty string throws NumberFormatException.
         */
        public String latitude;
        public String limitSex;
        public String longitude;
        public int mapAddressId;
        public int needOral;
        /**
         * payAmount and payPrepare stay as text even though payType is int; a sum over payAmount
         * needs a parse such as new BigDecimal, which keeps the decimal digits exact.
         */
        public String payAmount;
        public String payPrepare;
        /**
         * JobPreviewSuccessBean reads payType as a String, so a value of 1 is 1 here and "1"
         * there.
         */
        public int payType;
        public String payUnit;
        public int personNum;
        /**
         * Whole numbers only: a value such as 2.5 makes Gson's int read throw, which fails the
         * whole response.
         */
        public int platformSubsidy;
        public int prepareAmount;
        public int prepareType;
        public String provName;
        public String ptimeCode;
        public String ptimeDemand;
        public String ptimeDesc;
        public String ptimeEndDate;
        public String ptimeEndTime;
        public int ptimeLevel;
        public String ptimeName;
        public String ptimeStartDate;
        public String ptimeStartTime;
        public int ptimeStatus;
        public String ptimeTypeName;
        public String publishCompanyCode;
        public String publishUserCode;
        public String scanNum;
        public String settleName;
        public String settleTyle;
        public String updateTime;
        public String workLunch;
        /**
         * Null when the key is missing, so check it before iterating; each element becomes one
         * CompanyDiscussListBean in array order.
         */
        public List<CompanyDiscussListBean> companyDiscussList;

        /**
         * companyDiscussId, discussGrade and isGoodFlag are int here, while OnlineDetailBean and
         * PractiseDetailBean read the same keys as Strings.
         */
        public static class CompanyDiscussListBean {
            /**
             * companyCode :
             * companyDiscussId : 0
             * createTime :
             * discussDesc :
             * discussGrade : 0
             * discussUserCode :
             * headPhoto :
             * isGoodFlag : 0
             * ptimeCode :
             * ptimeName :
             * userName :
             */

            public String companyCode;
            public int companyDiscussId;
            public String createTime;
            public String discussDesc;
            public int discussGrade;
            public String discussUserCode;
            public String headPhoto;
            /**
             * An int flag, so a JSON true or false here would fail the parse, because Gson's int
             * reader does not accept booleans.
             */
            public int isGoodFlag;
            public String ptimeCode;
            public String ptimeName;
            public String userName;
        }
    }
}
