/*
 * Holds a flat list of address entries with the same fields as CityBean's entries except the
 * selection flag; each entry points to its parent through fatherId.
 */
package com.belbevel.jobhelp.bean;

import com.belbevel.jobhelp.http.response.CommonResp;

import java.io.Serializable;
import java.util.List;

public class HomeCityBean extends CommonResp implements Serializable {


    public List<ResultObjectBean> resultObject;

    public static class ResultObjectBean {

        public String id;
        public String enHead;
        public String enName;
        public String addressCode;//": "城市码"
        public String fatherId; //": "上级ID"
        public String addressType;  //地址类型
        public String addressName; //":地址名称
    }
}
