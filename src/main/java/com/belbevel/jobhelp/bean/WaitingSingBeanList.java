/*
 * Holds the resultObject list of entries: each carries a user's identity, profile fields, the job
 * code, a sign status, scores and a proof URL, all as Strings.
 */
package com.belbevel.jobhelp.bean;

import com.belbevel.jobhelp.http.response.CommonResp;

import java.io.Serializable;
import java.util.List;

public class WaitingSingBeanList extends CommonResp implements Serializable {


    public List<WaitingSingBean> resultObject;

    /**
     * The nested class has a field with the same name as itself; the name stands as the field's
     * key.
     */
    public static class WaitingSingBean{

        public String WaitingSingBean;
        public String boolStudent;
        public String name;
        public String signStatus;
        public String isRealName;
        public String userName;
        public String jobCode;
        public String loseNum;
        public String proofUrl;
        public String updateTime;
        public String headPhoto;
        /**
         * Scores and counts here are Strings and must be parsed before comparison.
         */
        public String totalScore;
        public String sex;
        public String userCode;
    }

}
