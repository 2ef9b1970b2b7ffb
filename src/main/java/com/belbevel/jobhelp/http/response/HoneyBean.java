/*
 * Response with an account's honey balances: resultObject is a Serializable bean of amounts kept
 * as Strings plus two int fields, parsed by Gson.
 */
package com.belbevel.jobhelp.http.response;

import java.io.Serializable;

public class HoneyBean extends CommonResp {

    /**
     * resultObject : {"alipayEnableAmount":"","disableHoneyAmount":"","enableHoneyAmount":"","hasPassword":"","honeyId":0,"orderList":0,"totalHoneyAmount":"","userCode":"","wechatEnableAmount":""}
     */

    public ResultObjectBean resultObject;

    /**
     * Serializable, so this bean can be written by Java serialization on its own or inside a
     * HoneyBean; its fields are all Strings and ints.
     */
    public static class ResultObjectBean implements Serializable {
        /**
         * alipayEnableAmount :
         * disableHoneyAmount :
         * enableHoneyAmount :
         * hasPassword :
         * honeyId : 0
         * orderList : 0
         * totalHoneyAmount :
         * userCode :
         * wechatEnableAmount :
         */

        public String alipayEnableAmount;
        public String disableHoneyAmount;
        /**
         * 可用蜂蜜
         */
        public String enableHoneyAmount;
        /**
         * 是否有支付密码"0"无  "1" 有
         */
        public String hasPassword;
        public int honeyId;
        /**
         * An int, so the sample 0 and a missing key both give 0.
         */
        public int orderList;
        public String totalHoneyAmount;
        public String userCode;
        public String wechatEnableAmount;

    }
}
