package com.belbevel.jobhelp.http.response;

import java.io.Serializable;

public class PullShixiInfoBean extends CommonResp {
    public ResultObjectBean resultObject;

    /**
     * All keys are held as Strings, including coded ones such as limitSex and payUnit that have
     * short sample values above. Compare them with equals, not ==.
     */
    public static class ResultObjectBean implements Serializable {
        /**
         * cityCode : fig
         * cityName : string
         * contactsEmail : string
         * contactsMobile : string
         * contactsWechat : string
         * contacts : string
         * countyCode : eiu
         * countyName : string
         * detailAddress : string
         * fieldContent : string
         * fieldName : string
         * haveProof : string
         * honeyFlowId : string
         * jobTime : dgl
         * jobTimeUnit : string
         * limitSex : ghg
         * month : ggg
         * payAmount : string
         * payUnit : ddrc
         * prepareFlowId : string
         * provCode : string
         * provName : string
         * publishCompanyCode : string
         * publishUserCode : string
         * settleName : string
         * weekLastTime : ggg
         * weekLastTimeUnit : ygg
         * workTimeEnd : string
         * workTimeStart : string
         * fieldCode : string
         * fieldNum : string
         * fieldTempt : string
         * canAdject : string
         * canSunday:“0”
         */

        public String cityCode;
        public String cityName;
        public String contactsEmail;
        public String contactsMobile;
        public String contactsWechat;
        public String contacts;
        public String countyCode;
        public String countyName;
        public String detailAddress;
        public String fieldContent;
        public String fieldName;
        public String haveProof;
        public String honeyFlowId;
        /**
         * jobTime and weekLastTime have their units in jobTimeUnit and weekLastTimeUnit, so read
         * each value together with its unit.
         */
        public String jobTime;
        public String jobTimeUnit;
        public String limitSex;
        public String month;
        public String payAmount;
        public String payUnit;
        public String prepareFlowId;
        public String provCode;
        public String provName;
        public String publishCompanyCode;
        public String publishUserCode;
        public String settleName;
        public String weekLastTime;
        public String weekLastTimeUnit;
        public String workTimeEnd;
        public String workTimeStart;
        public String fieldCode;
        public String fieldNum;
        public String fieldTempt;
        public String canAdject;
        /**
         * The only key with a sample value, "0", in the comment above; kept as a String like the
         * others.
         */
        public String canSunday;

    }
}
