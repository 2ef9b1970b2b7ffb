/*
 * Response listing the jobs a user has signed up for, one entry per job, with title, salary,
 * settlement, status and head-count fields. Every value is a String, including both head counts.
 */
package com.belbevel.jobhelp.http.response;

import java.util.List;

public class SignupListBean extends CommonResp {
    public List<ResultObjectBean> resultObject;

    /**
     * All fields start null and are set only from the response; personNum and alreadNum must be
     * parsed before they can be compared.
     */
    public static class ResultObjectBean {//报名岗位列表
        /**
         * 最近开始时间
         */
        public String jobTime;
        /**
         * 公司logo
         */
        public String companeyLogo;
        /**
         * Stored next to companeyLogo; the two fields are separate, and nothing here links the
         * logo to this code.
         */
        public String companyCode;
        /**
         * 岗位报名id
         */
        public String jobCode;
        /**
         * 完成工作
         */
        public String signSheet;
        /**
         * 岗位工资
         */
        public String jobSalary;
        /**
         * 结算类型
         */
        public String settleType;
        /**
         * 岗位标题
         */
        public String jobTitle;
        /**
         * 实习状态
         */
        public String status;
        /**
         * 岗位状态
         */
        public String jobType;
        /**
         * 是否需要预付
         */
        public String payPrepare;
        /**
         * 可报名人数
         */
        public String personNum;
        /**
         * 岗位地址
         */
        public String address;
        /**
         * 已报名人数
         */
        public String alreadNum;
    }
}
