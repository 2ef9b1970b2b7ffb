/*
 * Response whose resultObject is a JSON array of strings, read by Gson into a List in array order.
 */
package com.belbevel.jobhelp.http.response;

import java.util.List;

public class CityResponBean extends CommonResp {

    /**
     * resultObject : ["北戴河区","北辰区","山海关区","昌黎县","海港区","抚宁县","秦皇岛市市辖区","卢龙县","青龙县"]
     */



    public List<String> resultObject;
}
