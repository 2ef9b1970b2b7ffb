/*
 * Response for one online task's details, parsed by Gson into resultObject: publisher and contact
 * data, dates, price, limits and status, plus companyDiscussList and onlineTaskStepList. Every
 * scalar field is a String except honestGrade, so most numeric values arrive as their JSON text.
 */
package com.belbevel.jobhelp.http.response;

import java.util.List;

public class OnlineDetailBean extends CommonResp {

    /**
     * resultObject : {"alreadNum":"","companyCode":"","companyDiscussList":[{"companyCode":"","companyDiscussId":"","createTime":"","discussDesc":"","discussGrade":"","discussUserCode":"","headPhoto":"","isGoodFlag":"","ptimeCode":"","ptimeName":"","userName":""}],"companyLogo":"","companyName":"","companyStatus":"","completeCycle":"","contacts":"","contactsMobile":"","contactsWechat":"","createTime":"","deviceLimit":"","honestGrade":0,"isRealName":"","isSignStatus":"","limitStudent":"","onlineCity":"","onlineCode":"","onlineContent":"","onlineDateEnd":"","onlineDateStart":"","onlineNum":"","onlinePrice":"","onlineStatus":"","onlineTaskStepList":[{"onlineCode":"","orderList":"","stepId":"","taskStepContent":"","taskStepPicture":"","taskStepTitle":""}],"onlineTitle":"","onlineType":"","payPrepare":"","prepareAmount":"","prepareType":"","publishCompanyCode":"","publishUserCode":"","scanNum":"","showPrice":"","taskLimit":"","updateTime":"","verifyCycle":""}
     */

    public ResultObjectBean resultObject;

    /**
     * Static so Gson can create it without an outer instance. It is not Serializable, so the outer
     * response serializes only while resultObject is null.
     */
    public static class ResultObjectBean {
        /**
         * alreadNum :
         * companyCode :
         * companyDiscussList : [{"companyCode":"","companyDiscussId":"","createTime":"","discussDesc":"","discussGrade":"","discussUserCode":"","headPhoto":"","isGoodFlag":"","ptimeCode":"","ptimeName":"","userName":""}]
         * companyLogo :
         * companyName :
         * companyStatus :
         * completeCycle :
         * contacts :
         * contactsMobile :
         * contactsWechat :
         * createTime :
         * deviceLimit :
         * honestGrade : 0
         * isRealName :
         * isSignStatus :
         * limitStudent :
         * onlineCity :
         * onlineCode :
         * onlineContent :
         * onlineDateEnd :
         * onlineDateStart :
         * onlineNum :
         * onlinePrice :
         * onlineStatus :
         * onlineTaskStepList : [{"onlineCode":"","orderList":"","stepId":"","taskStepContent":"","taskStepPicture":"","taskStepTitle":""}]
         * onlineTitle :
         * onlineType :
         * payPrepare :
         * prepareAmount :
         * prepareType :
         * publishCompanyCode :
         * publishUserCode :
         * scanNum :
         * showPrice :
         * taskLimit :
         * updateTime :
         * verifyCycle :
         */

        public String alreadNum;
        public String companyCode;
        public String companyLogo;
        public String companyName;
        public String companyStatus;
        public String completeCycle;
        public String contacts;
        public String contactsMobile;
        public String contactsWechat;
        public String createTime;
        public String deviceLimit;
        /**
         * The only int field: a missing key gives 0, and a non-numeric quoted value fails the
         * whole parse.
         */
        public int honestGrade;
        public String isRealName;
        public String isSignStatus;
        public String limitStudent;
        public String onlineCity;
        public String onlineCode;
        public String onlineContent;
        /**
         * onlineDateEnd and onlineDateStart are text with no format checked here, so comparing
         * them needs parsing first; string order matches date order only for fixed-width formats
         * such as yyyy-MM-dd.
         */
        public String onlineDateEnd;
        public String onlineDateStart;
        public String onlineNum;
        /**
         * onlinePrice and showPrice are separate keys, both kept as text; arithmetic needs a parse
         * such as new BigDecimal("1.50"), which keeps 1.50 exact and throws NumberFormatException
         * on an empty string.
         */
        public String onlinePrice;
        public String onlineStatus;
        public String onlineTitle;
        public String onlineType;
        public String payPrepare;
        public String prepareAmount;
        public String prepareType;
        public String publishCompanyCode;
        public String publishUserCode;
        public String scanNum;
        public String showPrice;
        /**
         * taskLimit, deviceLimit and limitStudent are Strings, so checks against them must compare
         * text with equals.
         */
        public String taskLimit;
        public String updateTime;
        public String verifyCycle;
        /**
         * Both lists stay null when their keys are absent, and an empty JSON array gives an empty
         * list.
         */
        public List<CompanyDiscussListBean> companyDiscussList;
        public List<OnlineTaskStepListBean> onlineTaskStepList;

        /**
         * Uses the same keys as JobDetailBean's CompanyDiscussListBean, but every field is a
         * String here, so a discussGrade of 5 arrives as "5" rather than 5.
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

        /**
         * One of these is created for each element of onlineTaskStepList, kept in JSON array
         * order.
         */
        public static class OnlineTaskStepListBean {
            /**
             * onlineCode :
             * orderList :
             * stepId :
             * taskStepContent :
             * taskStepPicture :
             * taskStepTitle :
             */

            public String onlineCode;
            /**
             * A String, so sorting steps by it needs a numeric parse: as text, "10" sorts before
             * "9".
             */
            public String orderList;
            public String stepId;
            public String taskStepContent;
            public String taskStepPicture;
            public String taskStepTitle;
        }
    }
}
