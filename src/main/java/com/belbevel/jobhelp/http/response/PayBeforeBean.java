/*
 * Response whose resultObject carries the parameters for starting a WeChat app payment plus a
 * result field, parsed by Gson.
 */
package com.belbevel.jobhelp.http.response;

import java.io.Serializable;

/**
 * 微信支付
 */
public class PayBeforeBean extends CommonResp {

    /**
     * resultObject : {"appid":"","noncestr":"","partnerid":"","paypackage":"","prepayid":"","result":"","sign":"","timestamp":""}
     */

    public ResultObjectBean resultObject;

    public static class ResultObjectBean implements Serializable {
        /**
         * appid :
         * noncestr :
         * partnerid :
         * paypackage :
         * prepayid :
         * result :
         * sign :
         * timestamp :
         */
        public String appid;
        /**
         * 随机字符串
         */
        public String noncestr;
        /**
         * 商家id
         */
        public String partnerid;
        /**
         * Gson fills this only from a key named packageValue. When that key is absent the
         * initializer value stays, because Gson creates the bean through its no-argument
         * constructor.
         */
        public String packageValue = "Sign=WXPay";
        /**
         * 预支付id
         */
        public String prepayid;
        /**
         * 微信或支付宝返回结果
         */
        public String result;
        /**
         * sign and timestamp are Strings, so a numeric timestamp arrives as its digits.
         */
        public String sign;

        /**
         * 时间戳
         */
        public String timestamp;
    }
}
