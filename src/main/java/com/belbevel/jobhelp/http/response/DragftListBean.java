/*
 * Response listing records that each carry a title, content, template id, type, owner codes and
 * times; Gson fills one flat ResultObjectBean of Strings per array element.
 */
package com.belbevel.jobhelp.http.response;

import java.util.List;

public class DragftListBean extends CommonResp {

    /**
     * resultObject : [{"content":"","createTime":"","ptimeTemplateId":"","publishCompanyCode":"","publishUserCode":"","tempType":"","title":"","updateTime":""}]
     */


    public List<ResultObjectBean> resultObject;

    public static class ResultObjectBean {
        /**
         * content :
         * createTime :
         * ptimeTemplateId :
         * publishCompanyCode :
         * publishUserCode :
         * tempType :
         * title :
         * updateTime :
         */

        public String content;
        public String createTime;
        /**
         * The id and the type are Strings, so a numeric id from the server arrives as its digits,
         * for example 12 as "12".
         */
        public String ptimeTemplateId;
        public String publishCompanyCode;
        public String publishUserCode;
        public String tempType;
        public String title;
        public String updateTime;
    }
}
