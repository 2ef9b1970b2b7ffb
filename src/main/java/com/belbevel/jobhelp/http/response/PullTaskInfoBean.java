package com.belbevel.jobhelp.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * The payload type is ResultStringBean, but the field keeps the name resultObject.
 */
public class PullTaskInfoBean extends CommonResp {
    public ResultStringBean resultObject;

    /**
     * Holds an object despite its name. Every key, including those sampled as 9 or 7, is a String
     * and must be parsed before use.
     */
    public static class ResultStringBean implements Serializable {
        /**
         * deviceLimit : 9
         * onlineCode : string
         * verifyCycle : 7
         * onlineCity : string
         * limitStudent : 9
         * contacts : string
         * taskLimit : 9
         * showPrice : 9
         * onlineNum : 9
         * contactsMobile : string
         * scanNum : 9
         * onlineDateStart : string
         * onlineDateEnd : string
         * onlineType : 9
         * payPrepare : string
         * contactsWechat : string
         * prepareAmount : string
         * honeyFlowId : string
         * prepareFlowId : string
         * onlineContent : string
         * onlineStatus : 9
         * onlineTaskStepVo : [{"taskStepContent":"string","taskStepPicture":"string","taskStepTitle":"string","onlineStepIndex":"string"}]
         * onlineTitle : string
         * completeCycle : 9
         * prepareType : 9
         * onlinePrice : 9
         * publishCompanyCode : string
         * publishUserCode : string
         */

        public String deviceLimit;
        public String onlineCode;
        public String verifyCycle;
        public String onlineCity;
        public String limitStudent;
        public String contacts;
        public String taskLimit;
        public String showPrice;
        public String onlineNum;
        public String contactsMobile;
        public String scanNum;
        public String onlineDateStart;
        public String onlineDateEnd;
        public String onlineType;
        public String payPrepare;
        public String contactsWechat;
        public String prepareAmount;
        public String honeyFlowId;
        public String prepareFlowId;
        public String onlineContent;
        public String onlineStatus;
        public String onlineTitle;
        public String completeCycle;
        public String prepareType;
        public String onlinePrice;
        public String publishCompanyCode;
        public String publishUserCode;
        /**
         * Steps come as onlineTaskStepVo; these have different fields from PubTaskBean's
         * onlineTaskStepList and are not interchangeable.
         */
        public List<OnlineTaskStepVoBean> onlineTaskStepVo;

        /**
         * Serializable so the enclosing bean can be serialized with its step list.
         */
        public static class OnlineTaskStepVoBean implements Serializable {
            /**
             * taskStepContent : string
             * taskStepPicture : string
             * taskStepTitle : string
             * onlineStepIndex : string
             */

            public String taskStepContent;
            public String taskStepPicture;
            public String taskStepTitle;
            /**
             * A String; ordered as text, "10" sorts before "2".
             */
            public String onlineStepIndex;
        }
    }
}
