/*
 * Response for one activity's details, parsed by Gson into the CommonResp status fields plus a
 * single resultObject. Each field is filled from the JSON key with the same name; absent keys
 * leave Strings null and the int zero.
 */
package com.belbevel.jobhelp.http.response;

public class ActivitDetailBean extends CommonResp {


    /**
     * resultObject : {"activeNum":"","activityCode":"","activityDetail":"","activityStatus":0,"activityType":"","addressInfo":"","companyCode":"","companyLogo":"","companyName":"","companyStatus":0,"content":"","contentImg":"","createTime":0,"endTime":0,"honestGrade":0,"isRealName":0,"isSignStatus":0,"linkMobile":"","linkUsername":"","linkWechat":"","mapAddressId":"","mapTime":"","startTime":0,"title":"","titleImg":"","totalNum":"","updateTime":0}
     */

    public ResultObjectBean resultObject;

    /**
     * Kept static so Gson can build it without an enclosing instance. CommonResp is Serializable
     * but this class is not, so Java serialization of the outer response works only while
     * resultObject is null.
     */
    public static class ResultObjectBean {
        /**
         * activeNum :
         * activityCode :
         * activityDetail :
         * activityStatus : 0
         * activityType :
         * addressInfo :
         * companyCode :
         * companyLogo :
         * companyName :
         * companyStatus : 0
         * content :
         * contentImg :
         * createTime : 0
         * endTime : 0
         * honestGrade : 0
         * isRealName : 0
         * isSignStatus : 0
         * linkMobile :
         * linkUsername :
         * linkWechat :
         * mapAddressId :
         * mapTime :
         * startTime : 0
         * title :
         * titleImg :
         * totalNum :
         * updateTime : 0
         */

        public String activeNum;
        public String activityCode;
        public String activityDetail;
        /**
         * The sample sends a number here; Gson's String reader keeps its text, so 0 arrives as "0"
         * and must be compared as a string.
         */
        public String activityStatus;
        public String activityType;
        public String addressInfo;
        public String companyCode;
        public String companyLogo;
        public String companyName;
        public String companyStatus;
        public String content;
        public String contentImg;
        /**
         * createTime, endTime and startTime are numbers in the sample but Strings here, so
         * 1500000000000 arrives as "1500000000000" and needs Long.parseLong to be used as a
         * number.
         */
        public String createTime;
        public String endTime;
        /**
         * The only int field: a missing key gives 0, and a quoted non-numeric value such as ""
         * makes Gson fail the whole response with JsonSyntaxException.
         */
        public int honestGrade;
        public String isRealName;
        public String isSignStatus;
        public String linkMobile;
        public String linkUsername;
        public String linkWechat;
        public String mapAddressId;
        public String mapTime;
        public String startTime;
        public String title;
        public String titleImg;
        public String totalNum;
        public String updateTime;
    }
}
