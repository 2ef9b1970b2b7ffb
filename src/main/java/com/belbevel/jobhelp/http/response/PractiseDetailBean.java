/*
 * Response for one practice position's details, parsed by Gson into resultObject: company and
 * contact data, province, city and county codes and names, address, schedule, pay, counters and a
 * companyDiscussList. Every scalar is a String except honestGrade, so numeric values keep their
 * JSON text.
 */
package com.belbevel.jobhelp.http.response;

import java.util.List;

public class PractiseDetailBean extends CommonResp {

    /**
     * resultObject : {"alreadNum":"","canAdject":"","canSunday":"","cityCode":"","cityName":"","companyCode":"","companyDiscussList":[{"companyCode":"","companyDiscussId":"","createTime":"","discussDesc":"","discussGrade":"","discussUserCode":"","headPhoto":"","isGoodFlag":"","ptimeCode":"","ptimeName":"","userName":""}],"companyLogo":"","companyName":"","companyStatus":"","contacts":"","contactsEmail":"","contactsMobile":"","contactsWechat":"","countyCode":"","countyName":"","createTime":"","detailAddress":"","fieldAddressId":"","fieldCode":"","fieldContent":"","fieldName":"","fieldNum":"","fieldStatus":"","fieldTempt":"","haveProof":"","honestGrade":0,"isRealName":"","isSignStatus":"","jobTime":"","jobTimeUnit":"","limitSex":"","month":"","payAmount":"","payUnit":"","provCode":"","provName":"","publishCompanyCode":"","publishUserCode":"","scanNum":"","settleName":"","updateTime":"","weekLastTime":"","weekLastTimeUnit":"","workTimeEnd":"","workTimeStart":""}
     */

    public ResultObjectBean resultObject;

    /**
     * Static for Gson. It is not Serializable, unlike the result bean in PractiseReviewBean, so
     * only that review result can be written with Java serialization.
     */
    public static class ResultObjectBean {
        /**
         * alreadNum :
         * canAdject :
         * canSunday :
         * cityCode :
         * cityName :
         * companyCode :
         * companyDiscussList : [{"companyCode":"","companyDiscussId":"","createTime":"","discussDesc":"","discussGrade":"","discussUserCode":"","headPhoto":"","isGoodFlag":"","ptimeCode":"","ptimeName":"","userName":""}]
         * companyLogo :
         * companyName :
         * companyStatus :
         * contacts :
         * contactsEmail :
         * contactsMobile :
         * contactsWechat :
         * countyCode :
         * countyName :
         * createTime :
         * detailAddress :
         * fieldAddressId :
         * fieldCode :
         * fieldContent :
         * fieldName :
         * fieldNum :
         * fieldStatus :
         * fieldTempt :
         * haveProof :
         * honestGrade : 0
         * isRealName :
         * isSignStatus :
         * jobTime :
         * jobTimeUnit :
         * limitSex :
         * month :
         * payAmount :
         * payUnit :
         * provCode :
         * provName :
         * publishCompanyCode :
         * publishUserCode :
         * scanNum :
         * settleName :
         * updateTime :
         * weekLastTime :
         * weekLastTimeUnit :
         * workTimeEnd :
         * workTimeStart :
         */

        public String alreadNum;
        /**
         * canAdject, canSunday and haveProof are text flags; test them with equals against the
         * expected string, since Gson gives new String objects.
         */
        public String canAdject;
        public String canSunday;
        /**
         * Each code sits beside its name (provCode with provName, cityCode with cityName,
         * countyCode with countyName), and both are read independently, so nothing here keeps them
         * consistent.
         */
        public String cityCode;
        public String cityName;
        public String companyCode;
        public String companyLogo;
        public String companyName;
        public String companyStatus;
        public String contacts;
        public String contactsEmail;
        public String contactsMobile;
        public String contactsWechat;
        public String countyCode;
        public String countyName;
        public String createTime;
        public String detailAddress;
        /**
         * A String id here, as in PractiseReviewBean, while JobDetailBean uses int for its address
         * ids.
         */
        public String fieldAddressId;
        public String fieldCode;
        public String fieldContent;
        public String fieldName;
        public String fieldNum;
        public String fieldStatus;
        public String fieldTempt;
        public String haveProof;
        /**
         * An int here but a String in PractiseReviewBean, so the same grade 4 reads as 4 here and
         * "4" there.
         */
        public int honestGrade;
        public String isRealName;
        public String isSignStatus;
        /**
         * jobTime comes with a separate jobTimeUnit, and weekLastTime with weekLastTimeUnit, so
         * neither value can be read without its unit field.
         */
        public String jobTime;
        public String jobTimeUnit;
        public String limitSex;
        public String month;
        /**
         * payAmount and payUnit are separate texts; arithmetic needs a parse such as new
         * BigDecimal, which throws NumberFormatException on an empty string.
         */
        public String payAmount;
        public String payUnit;
        public String provCode;
        public String provName;
        public String publishCompanyCode;
        public String publishUserCode;
        public String scanNum;
        public String settleName;
        public String updateTime;
        public String weekLastTime;
        public String weekLastTimeUnit;
        /**
         * Plain text with no format enforced; string comparison orders times only for fixed-width
         * forms such as "08:00" and "17:30".
         */
        public String workTimeEnd;
        public String workTimeStart;
        /**
         * Null when the key is absent; elements keep JSON array order.
         */
        public List<CompanyDiscussListBean> companyDiscussList;

        /**
         * Has the same keys as OnlineDetailBean's CompanyDiscussListBean and, like it, holds only
         * Strings; JobDetailBean's version reads three of these keys as int.
         */
        public static class CompanyDiscussListBean {
            /**
             * companyCode :
             * companyDiscussId :
             * createTime :
             * discussDesc :
             * discussGrade :
             * discussUserCode :
             * headPhoto :
             * isGoodFlag :
             * ptimeCode :
             * ptimeName :
             * userName :
             */

            public String companyCode;
            public String companyDiscussId;
            public String createTime;
            public String discussDesc;
            public String discussGrade;
            public String discussUserCode;
            public String headPhoto;
            public String isGoodFlag;
            public String ptimeCode;
            public String ptimeName;
            public String userName;
        }
    }
}
