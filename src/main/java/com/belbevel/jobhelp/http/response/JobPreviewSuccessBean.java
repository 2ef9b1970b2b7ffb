/*
 * Response for a job preview together with the figures needed to pay. resultObject repeats the
 * job's company, contact, place and schedule fields and adds amount, honeyAmount, scale,
 * honeyFlowId, prepareFlowId and a list of usable coupons. The result bean and its coupon bean are
 * both Serializable, so the whole result can be written with Java serialization. Apart from
 * honestGrade, every scalar field is a String.
 */
package com.belbevel.jobhelp.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JobPreviewSuccessBean extends CommonResp {

    /**
     * resultObject : {"alreadNum":"","amount":"","companyCode":"","companyLogo":"","companyName":"","companyStatus":"","connectPhone":"","connectWechat":"","connector":"","createTime":"","honestGrade":0,"honeyAmount":"","honeyFlowId":"","isRealName":"","jobDay":"","jobEndAddressId":"","jobFromAddressId":"","jobTime":"","limitSex":"","mapAddressId":"","needOral":"","payAmount":"","payPrepare":"","payType":"","payUnit":"","personNum":"","prepareAmount":"","prepareFlowId":"","prepareType":"","ptimeCode":"","ptimeDemand":"","ptimeDesc":"","ptimeEndDate":"","ptimeEndTime":"","ptimeLevel":"","ptimeName":"","ptimeStartDate":"","ptimeStartTime":"","ptimeStatus":"","ptimeTypeName":"","publishCompanyCode":"","publishUserCode":"","scale":"","scanNum":"","settleName":"","settleTyle":"","updateTime":"","userableCouponDTOList":[{"couponAmount":"","couponId":"","couponType":"","couponUnit":"","useEndTime":"","useStartTime":""}],"workLunch":""}
     */

    public ResultObjectBean resultObject;

    /**
     * Declared Serializable, as is UseableCouponDTOListBean. A non-empty coupon list serializes
     * only because of that pair, since an element type without Serializable would make writeObject
     * throw NotSerializableException.
     */
    public static class ResultObjectBean implements Serializable {
        /**
         * alreadNum :
         * amount :
         * companyCode :
         * companyLogo :
         * companyName :
         * companyStatus :
         * connectPhone :
         * connectWechat :
         * connector :
         * createTime :
         * honestGrade : 0
         * honeyAmount :
         * honeyFlowId :
         * isRealName :
         * jobDay :
         * jobEndAddressId :
         * jobFromAddressId :
         * jobTime :
         * limitSex :
         * mapAddressId :
         * needOral :
         * payAmount :
         * payPrepare :
         * payType :
         * payUnit :
         * personNum :
         * prepareAmount :
         * prepareFlowId :
         * prepareType :
         * ptimeCode :
         * ptimeDemand :
         * ptimeDesc :
         * ptimeEndDate :
         * ptimeEndTime :
         * ptimeLevel :
         * ptimeName :
         * ptimeStartDate :
         * ptimeStartTime :
         * ptimeStatus :
         * ptimeTypeName :
         * publishCompanyCode :
         * publishUserCode :
         * scale :
         * scanNum :
         * settleName :
         * settleTyle :
         * updateTime :
         * userableCouponDTOList : [{"couponAmount":"","couponId":"","couponType":"","couponUnit":"","useEndTime":"","useStartTime":""}]
         * workLunch :
         */

        public String alreadNum;
        /**
         * amount, honeyAmount and scale share their names and String type with PayBeforeBody's
         * fields, so they copy across without conversion.
         */
        public String amount;
        public String companyCode;
        public String companyLogo;
        public String companyName;
        public String companyStatus;
        public String connectPhone;
        public String connectWechat;
        public String connector;
        public String createTime;
        /**
         * The only int field in this bean: a quoted empty value fails the whole parse, whereas
         * every String field accepts any scalar.
         */
        public int honestGrade;
        public String honeyAmount;
        /**
         * A String here but an Integer in PayBeforeBody, so copying it needs Integer.valueOf: "17"
         * becomes 17, and an empty string throws NumberFormatException.
         */
        public String honeyFlowId;
        public String isRealName;
        public String jobDay;
        /**
         * jobEndAddressId, jobFromAddressId and mapAddressId are Strings here but int in
         * JobDetailBean.
         */
        public String jobEndAddressId;
        public String jobFromAddressId;
        public String jobTime;
        public String limitSex;
        public String mapAddressId;
        public String needOral;
        public String payAmount;
        public String payPrepare;
        /**
         * Text here, Integer in PayBeforeBody and int in JobDetailBean, so each hand-off between
         * them needs a conversion.
         */
        public String payType;
        public String payUnit;
        public String personNum;
        public String prepareAmount;
        /**
         * Needs the same conversion as honeyFlowId before setPrepareFlowId.
         */
        public String prepareFlowId;
        public String prepareType;
        public String ptimeCode;
        public String ptimeDemand;
        public String ptimeDesc;
        public String ptimeEndDate;
        public String ptimeEndTime;
        public String ptimeLevel;
        public String ptimeName;
        public String ptimeStartDate;
        public String ptimeStartTime;
        public String ptimeStatus;
        public String ptimeTypeName;
        public String publishCompanyCode;
        public String publishUserCode;
        public String scale;
        public String scanNum;
        public String settleName;
        public String settleTyle;
        public String updateTime;
        public String workLunch;
        /**
         * Gson fills this list from a key spelled useableCouponDTOList or, as in the sample above,
         * userableCouponDTOList; it stays null when both are absent.
         */
        @SerializedName(value = "useableCouponDTOList", alternate = "userableCouponDTOList")
        public List<UseableCouponDTOListBean> useableCouponDTOList;

        /**
         * Static and Serializable; each element of the coupon list becomes one of these, with
         * every field a String.
         */
        public static class UseableCouponDTOListBean implements Serializable {
            /**
             * couponAmount :
             * couponId :
             * couponType :
             * couponUnit :
             * useEndTime :
             * useStartTime :
             */

            public String couponAmount;
            /**
             * Passing a coupon id to PayBeforeBody.setCouponId needs Integer.valueOf(couponId).
             */
            public String couponId;
            public String couponType;
            public String couponUnit;
            /**
             * useEndTime and useStartTime have no fixed format here; they hold whatever text or
             * number the server sends, for example 0 read as "0".
             */
            public String useEndTime;
            public String useStartTime;
        }
    }
}
