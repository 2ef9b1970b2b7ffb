/*
 * Response listing coupons, each a ResultObjectBean of five String fields that Gson fills from
 * matching keys.
 */
package com.belbevel.jobhelp.http.response;

import java.util.List;

public class CouponListBean extends CommonResp {

    /**
     * resultObject : [{"couponAmount":"","couponId":"","couponType":"","useEndTime":"","useStartTime":""}]
     */


    public List<ResultObjectBean> resultObject;

    public static class ResultObjectBean {
        /**
         * couponAmount :
         * couponId :
         * couponType :
         * useEndTime :
         * useStartTime :
         */

        public String couponAmount;
        /**
         * The id is a String here, while PayBeforeBody.setCouponId takes an Integer, so passing it
         * on needs Integer.valueOf.
         */
        public String couponId;
        public String couponType;
        /**
         * 结束使用时间
         */
        public String useEndTime;
        /**
         * 开始使用时间
         */
        public String useStartTime;
    }
}
