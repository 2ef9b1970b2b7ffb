/*
 * Holds a flat list of address entries: each is linked to its parent by fatherId and typed by
 * addressType, and the whole list sits directly in resultObject.
 */
package com.belbevel.jobhelp.bean;

import com.belbevel.jobhelp.http.response.CommonResp;

import java.io.Serializable;
import java.util.List;

public class CityBean extends CommonResp implements Serializable {

    public List<ResultObjectBean> resultObject;

    public static class ResultObjectBean {

        public String id;
        public String enHead;
        public String enName;
        public String fatherId;
        public String addressCode;
        public String addressName;
        public String addressType;
        /**
         * This is the only boolean field, so it starts false for each new entry.
         */
        public boolean isSelected;

    }
}
