/*
 * Holds one page of banner entries. The result object carries the page counters and the datas
 * list. Each entry has an image URL, a target URL, a position, an active flag, and start and end
 * times kept as Strings.
 */
package com.belbevel.jobhelp.bean;

import com.belbevel.jobhelp.http.response.CommonResp;

import java.io.Serializable;
import java.util.List;

public class BannerResopnBean extends CommonResp implements Serializable {

    public ResultObjectBean resultObject;

    public static class ResultObjectBean {
        public int totalPage;
        public int currentPage;
        public int pageSize;
        public int startRecord;
        public int totalRecord;
        public List<DatasBean> datas;

        /**
         * Entries keep ids, position and the active flag as ints, but all times as Strings.
         */
        public static class DatasBean {
            public int id;
            public String createTime;
            public String publisher;
            public String imageUrl;
            public int position;
            public int isActive;
            public String startTime;
            public String endTime;
            public String indexUrl;
        }
    }
}
