/*
 * Response carrying one company's profile as resultObject, parsed by Gson from keys that match the
 * field names. Several sample numbers land in String fields and keep their literal text, while the
 * int fields need real numbers or numeric strings.
 */
package com.belbevel.jobhelp.http.response;

public class CompanyInfoBean extends CommonResp {

    /**
     * resultObject : {"companyAddrId":0,"companyCode":"","companyDesc":"","companyLogo":"","companyName":"","companyPhotoUrl":"","companyProfession":"","companyScale":0,"companyStatus":"","companyType":0,"corporateUserCode":"","createTime":0,"delFlag":0,"discussGoodTimes":0,"discussTotalTimes":0,"honestGrade":0,"isConcernCompany":0,"isRealName":0,"personTotalNum":0,"publishAmount":0,"publishTimes":0,"updateTime":0}
     */

    public ResultObjectBean resultObject;

    /**
     * Static so Gson can create it without an outer CompanyInfoBean instance.
     */
    public static class ResultObjectBean {
        /**
         * companyAddrId : 0
         * companyCode :
         * companyDesc :
         * companyLogo :
         * companyName :
         * companyPhotoUrl :
         * companyProfession :
         * companyScale : 0
         * companyStatus :
         * companyType : 0
         * corporateUserCode :
         * createTime : 0
         * delFlag : 0
         * discussGoodTimes : 0
         * discussTotalTimes : 0
         * honestGrade : 0
         * isConcernCompany : 0
         * isRealName : 0
         * personTotalNum : 0
         * publishAmount : 0
         * publishTimes : 0
         * updateTime : 0
         */

        public int companyAddrId;
        public String companyCode;
        public String companyDesc;
        public String companyLogo;
        public String companyName;
        public String companyPhotoUrl;
        public String companyProfession;
        /**
         * companyScale, companyType, createTime and updateTime are numbers in the sample but
         * Strings here, so 0 arrives as "0".
         */
        public String companyScale;
        public String companyStatus;
        public String companyType;
        public String corporateUserCode;
        /**
         * 0：未关注
         * 1：已关注
         */
        public String isConcernCompany;
        public String createTime;
        /**
         * delFlag and the int counters below read a missing key as 0, the same as an explicit 0.
         */
        public int delFlag;
        public int discussGoodTimes;
        public int discussTotalTimes;
        public int honestGrade;
        /**
         * 0：未认证
         * 1：已认证
         */
        public String isRealName;
        public int personTotalNum;
        /**
         * A String here, while CompanyListBean reads the same key as a double, so a sample value
         * of 0 becomes "0" here and 0.0 there.
         */
        public String publishAmount;
        public int publishTimes;
        public String updateTime;


    }
}
