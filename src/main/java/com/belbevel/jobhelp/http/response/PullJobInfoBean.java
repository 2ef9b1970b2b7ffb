package com.belbevel.jobhelp.http.response;

import java.io.Serializable;

/**
 * Job detail response; the payload sits in resultObject.
 */
public class PullJobInfoBean extends CommonResp {
    public ResultObjectBean resultObject;

    /**
     * Keys shown as 9 in the sample above are still declared as String, so parse them before
     * comparing or computing.
     */
    public static class ResultObjectBean implements Serializable {
        /**
         * payAmount : string
         * cityName : string
         * jobTime : 9
         * limitSex : 9
         * payType : 9
         * countyCode : string
         * countyName : string
         * provName : string
         * connector : string
         * settleTyle : 9
         * honeyFlowId : string
         * prepareFlowId : string
         * connectPhone : string
         * needOral : 9
         * cityCode : string
         * provCode : string
         * companyCode : string
         * ptimeDemand : string
         * userCode : string
         * payUnit : 9
         * jobDay : 9
         * ptimeName : 9
         * workLunch : 9
         * connectWechat : string
         * personNum : 9
         * ptimeTypeName : string
         * ptimeCode : 9
         * detailAddress : string
         * ptimeDesc : string
         * ptimeStartDate : string
         * ptimeEndDate : string
         * ptimeStartTime : string
         * ptimeEndTime : string
         */

        public String payAmount;
        public String cityName;
        public String jobTime;
        public String limitSex;
        public String payType;
        public String countyCode;
        public String countyName;
        public String provName;
        public String connector;
        /**
         * Spelled settleTyle to match the key in the sample above; TruckInfoBean uses the same
         * spelling.
         */
        public String settleTyle;
        public String honeyFlowId;
        public String prepareFlowId;
        public String connectPhone;
        public String needOral;
        public String cityCode;
        public String provCode;
        public String companyCode;
        public String ptimeDemand;
        public String userCode;
        /**
         * payUnit and payType are codes held as Strings; compare them with equals, not ==.
         */
        public String payUnit;
        public String jobDay;
        public String ptimeName;
        public String workLunch;
        public String connectWechat;
        public String personNum;
        public String ptimeTypeName;
        public String ptimeCode;
        public String detailAddress;
        public String ptimeDesc;
        public String ptimeStartDate;
        public String ptimeEndDate;
        public String ptimeStartTime;
        public String ptimeEndTime;
    }
}
