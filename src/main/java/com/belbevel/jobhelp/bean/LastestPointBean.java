/*
 * Holds a list of entries in resultObject, each naming a person, a mobile number and a coupon
 * amount, all as Strings.
 */
package com.belbevel.jobhelp.bean;

import com.belbevel.jobhelp.http.response.CommonResp;

import java.io.Serializable;
import java.util.List;

public class LastestPointBean extends CommonResp implements Serializable {

    public List<ResultObjectBean> resultObject;

    public static class ResultObjectBean {

        public String couponAmount;
        public String realName;
        public String useMobile;

    }
}
