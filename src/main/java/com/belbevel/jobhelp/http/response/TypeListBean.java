/*
 * Response whose result is just a list of type label strings.
 */
package com.belbevel.jobhelp.http.response;

import java.util.List;

public class TypeListBean extends CommonResp {
    /**
     * resultObject : ["预约","其他"]
     */

    public List<String> resultObject;
}
