/*
 * Response holding a score summary and the coupons offered with it. resultObject has three score
 * strings and a couponList of nested CouponListBean entries, all parsed by Gson from keys that
 * match the field names.
 */
package com.belbevel.jobhelp.http.response;

import java.util.List;

public class HonestPointBean extends CommonResp {


    /**
     * resultObject : {"couponList":[{"allowUserType":"","couponAmount":"","couponTemplateId":"","couponType":"","couponUnit":"","createTime":"","createUserCode":"","endTime":"","receiveStatus":"","startTime":"","surplusNum":"","totalNum":"","updateTime":"","useEndTime":"","useScore":"","useStartTime":""}],"loseNum":"","totalScore":"","useScore":""}
     */

    public ResultObjectBean resultObject;

    /**
     * Static so Gson can construct it directly. CommonResp is Serializable but this class is not,
     * so Java serialization of the outer response throws NotSerializableException once
     * resultObject is set.
     */
    public static class ResultObjectBean {
        /**
         * couponList : [{"allowUserType":"","couponAmount":"","couponTemplateId":"","couponType":"","couponUnit":"","createTime":"","createUserCode":"","endTime":"","receiveStatus":"","startTime":"","surplusNum":"","totalNum":"","updateTime":"","useEndTime":"","useScore":"","useStartTime":""}]
         * loseNum :
         * totalScore :
         * useScore :
         */

        public String loseNum;
        public String totalScore;
        public String useScore;
        /**
         * A missing couponList key leaves this null rather than empty.
         */
        public List<CouponListBean> couponList;

        /**
         * Shares its simple name with the top-level CouponListBean but is a separate nested type
         * with more fields, so code that uses both must qualify one of them.
         */
        public static class CouponListBean {
            /**
             * allowUserType :
             * couponAmount :
             * couponTemplateId :
             * couponType :
             * couponUnit :
             * createTime :
             * createUserCode :
             * endTime :
             * receiveStatus :
             * startTime :
             * surplusNum :
             * totalNum :
             * updateTime :
             * useEndTime :
             * useScore :
             * useStartTime :
             */

            public String allowUserType;
            public String couponAmount;
            public String couponTemplateId;
            public String couponType;
            public String couponUnit;
            public String createTime;
            public String createUserCode;
            public String endTime;
            public String receiveStatus;
            public String startTime;
            public String surplusNum;
            public String totalNum;
            public String updateTime;
            public String useEndTime;
            /**
             * useScore exists both here for each coupon and on the enclosing bean; they are
             * separate fields read from different JSON levels.
             */
            public String useScore;
            public String useStartTime;
        }
    }
}
