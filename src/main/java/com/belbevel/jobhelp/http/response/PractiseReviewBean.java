/*
 * Response whose resultObject repeats a practice position's company, contact, schedule and pay
 * fields and adds amount, honeyAmount, scale, honeyFlowId and prepareFlowId. Every field is a
 * String, and the result bean is Serializable, so it can be written whole with Java serialization.
 */
package com.belbevel.jobhelp.http.response;

import java.io.Serializable;

public class PractiseReviewBean extends CommonResp {

    /**
     * resultObject : {"alreadNum":"","amount":"","canAdject":"","canSunday":"","companyCode":"","companyLogo":"","companyName":"","companyStatus":"","contacts":"","contactsEmail":"","contactsMobile":"","contactsWechat":"","createTime":"","fieldAddressId":"","fieldCode":"","fieldContent":"","fieldName":"","fieldNum":"","fieldStatus":"","fieldTempt":"","haveProof":"","honestGrade":"","honeyAmount":"","honeyFlowId":"","isRealName":"","jobTime":"","jobTimeUnit":"","limitSex":"","month":"","payAmount":"","payUnit":"","prepareFlowId":"","publishCompanyCode":"","publishUserCode":"","scale":"","scanNum":"","settleName":"","updateTime":"","weekLastTime":"","weekLastTimeUnit":"","workTimeEnd":"","workTimeStart":""}
     */

    public ResultObjectBean resultObject;

    /**
     * Serializable, and because all its fields are Strings nothing nested blocks serialization;
     * unlike PractiseDetailBean, it has no companyDiscussList.
     */
    public static class ResultObjectBean implements Serializable {
        /**
         * alreadNum :
         * amount :
         * canAdject :
         * canSunday :
         * companyCode :
         * companyLogo :
         * companyName :
         * companyStatus :
         * contacts :
         * contactsEmail :
         * contactsMobile :
         * contactsWechat :
         * createTime :
         * fieldAddressId :
         * fieldCode :
         * fieldContent :
         * fieldName :
         * fieldNum :
         * fieldStatus :
         * fieldTempt :
         * haveProof :
         * honestGrade :
         * honeyAmount :
         * honeyFlowId :
         * isRealName :
         * jobTime :
         * jobTimeUnit :
         * limitSex :
         * month :
         * payAmount :
         * payUnit :
         * prepareFlowId :
         * publishCompanyCode :
         * publishUserCode :
         * scale :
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
         * amount, honeyAmount and scale have the same names as PayBeforeBody's String fields and
         * copy across without conversion.
         */
        public String amount;
        public String canAdject;
        public String canSunday;
        public String companyCode;
        public String companyLogo;
        public String companyName;
        public String companyStatus;
        public String contacts;
        public String contactsEmail;
        public String contactsMobile;
        public String contactsWechat;
        public String createTime;
        public String fieldAddressId;
        public String fieldCode;
        public String fieldContent;
        public String fieldName;
        public String fieldNum;
        public String fieldStatus;
        public String fieldTempt;
        public String haveProof;
        /**
         * A String here, so the grade arrives as text, for example 4 as "4"; PractiseDetailBean
         * reads the same key as int.
         */
        public String honestGrade;
        public String honeyAmount;
        /**
         * honeyFlowId and prepareFlowId are Strings, but PayBeforeBody's setters take Integer:
         * Integer.valueOf("23") gives 23, and an empty string throws NumberFormatException.
         */
        public String honeyFlowId;
        public String isRealName;
        public String jobTime;
        public String jobTimeUnit;
        public String limitSex;
        public String month;
        public String payAmount;
        public String payUnit;
        /**
         * Converted the same way as honeyFlowId before setPrepareFlowId.
         */
        public String prepareFlowId;
        public String publishCompanyCode;
        public String publishUserCode;
        public String scale;
        public String scanNum;
        public String settleName;
        public String updateTime;
        public String weekLastTime;
        public String weekLastTimeUnit;
        /**
         * workTimeEnd and workTimeStart are unchecked text, as in PractiseDetailBean.
         */
        public String workTimeEnd;
        public String workTimeStart;
    }
}
