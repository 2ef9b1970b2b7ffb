/*
 * Response listing the people who signed up for a job, one entry each, with their identity, sign
 * status, score, salary and proof fields as strings. resultObject is a list, so an empty result
 * means no applicants.
 */
package com.belbevel.jobhelp.http.response;

import java.util.List;

public class SignListBean extends CommonResp {
    public List<ResultObjectBean> resultObject;

    public static class ResultObjectBean { //报名者(可确认)列表

        /**
         * Starts false on every new entry unless the response sets it; it is a mutable flag, so
         * each list entry can keep its own checked state.
         */
        public boolean checked = false;
        /**
         * 真实姓名
         */
        public String name;
        /**
         * 报名状态
         */
        public String signStatus;
        /**
         * Raw sheet value; sheetExplain below holds its readable explanation, just as
         * signStatusExplain does for signStatus.
         */
        public String sheet;
        public String jobCode;
        public String sex;
        /**
         * 是否学生身份
         */
        public String boolStudent;
        public String userCode;
        /**
         * 是否实名认证
         */
        public String isRealName;
        public String updateTime;
        public String companyCode;
        /**
         * 信誉积分
         */
        public String totalScore;
        /**
         * 对应的报名状态说明
         */
        public String signStatusExplain;
        /**
         * 用户昵称
         */
        public String userName;
        public String yiju;
        public String headPhoto;
        /**
         * 实际工资
         */
        public String actualSalary;
        /**
         * 失联次数
         */
        public String loseNum;
        /**
         * 对应的签收单说明
         */
        public String sheetExplain;
        /**
         * Kept as a plain string; the class does not check that it is a well-formed URL.
         */
        public String proofUrl;
    }
}
