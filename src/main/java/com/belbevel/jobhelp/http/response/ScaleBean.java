/*
 * Response whose result holds the honey activity list together with the platform and give scales,
 * both kept as strings.
 */
package com.belbevel.jobhelp.http.response;

import java.util.List;

public class ScaleBean extends CommonResp {
    public ResultObjectBean resultObject;

    public static class ResultObjectBean {
        public List<HoneyActivityDTO> honeyActivityList;
        public String platScale;
        public String giveScale;
    }
}
