/*
 * Response model for one published online task: the CommonResp subclass carries a single
 * resultObject holding the task's company, payment, limit, date and contact fields, plus a list of
 * its steps. Every value, including counts, amounts and dates, is kept as a String, so any code
 * doing arithmetic or comparisons must parse it and handle null or non-numeric text. Both nested
 * classes implement Serializable, so a whole result, step list included, can be passed through
 * Java serialization.
 */
package com.belbevel.jobhelp.http.response;

import java.io.Serializable;
import java.util.List;

public class PubTaskBean extends CommonResp {
    public ResultObjectBean resultObject;

    /**
     * One task record; nothing here is validated or defaulted, so a field absent from the response
     * stays null.
     */
    public static class ResultObjectBean implements Serializable {
        public String companyCode;
        public String companyLogo;
        public String companyName;
        public String companyStatus;
        public String completeCycle;
        public String alreadNum;
        /**
         * 网络任务id
         */
        public String onlineCode;
        /**
         * 佣金奖励
         */
        public String amount;
        /**
         * 蜜额流水id
         */
        public String honeyFlowId;
        /**
         * Sits beside honeyFlowId, just as payPrepare sits beside prepareFlowId; the class keeps
         * no link between these pairs.
         */
        public String honeyAmount;
        public String prepareFlowId;
        public String payPrepare;
        /**
         * 限制设备数
         */
        public String deviceLimit;
        /**
         * 网络任务标题
         */
        public String onlineTitle;
        /**
         * 限制同一学生
         */
        public String limitStudent;
        /**
         * 真实联系人
         */
        public String contacts;
        /**
         * 限止次数
         */
        public String taskLimit;
        /**
         * 所在城市Code
         */
        public String onlineCity;
        /**
         * 预付比例
         */
        public String scale;
        /**
         * 预付金额
         */
        public String prepareAmount;
        public String verifyCycle;
        /**
         * 网络任务描述
         */
        public String onlineContent;
        /**
         * 联系人电话
         */
        public String contactsMobile;
        /**
         * 浏览量
         */
        public String scanNum;
        /**
         * 名额
         */
        public String onlineNum;
        /**
         * 预付类型
         */
        public String prepareType;
        /**
         * 信誉等级
         */
        public String honestGrade;
        /**
         * 开始日期
         */
        public String onlineDateStart;
        /**
         * 结束日期
         */
        public String onlineDateEnd;
        public String showPrice;
        public String onlineType;
        public String updateTime;
        public String publishUserCode;
        public String isRealName;
        public String onlinePrice;
        /**
         * 微信
         */
        public String contactsWechat;
        public String onlineStatus;
        /**
         * Not initialized here, so it stays null until a step list is filled in; callers should
         * check for null before iterating.
         */
        public List<OnlineTaskStepListBean> onlineTaskStepList;
        public String createTime;
        public String publishCompanyCode;

        /**
         * One step of the task; orderList is a plain String, so any step ordering has to be done
         * by the caller.
         */
        public static class OnlineTaskStepListBean implements Serializable {
            public String orderList;
            public String taskStepPicture;
            public String taskStepTitle;
            public String taskStepContent;
            /**
             * Same name as the task-level onlineCode, which lets a step be matched back to its
             * task.
             */
            public String onlineCode;
            public String stepId;
        }
    }
}
