// Stand-in for the jobhelp app's backend, which can't be had here: an internship ("field task").
package com.belbevel.jobhelp.stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A published internship as the store keeps it (see {@link Store#addPractice(Practice)}). The
 * String fields carry the names of the app's publish form (PullShixiInfoBean.ResultObjectBean) and
 * of the list/detail beans (CompanyPracticeBean, PractiseDetailBean), so a publish endpoint can
 * bind its JSON body with Gson.
 */
public final class Practice {
    public String fieldCode;
    public String fieldName;
    /** How many interns are wanted. */
    public String fieldNum = "0";
    /** Comma-separated tags. */
    public String fieldTempt;
    public String fieldContent;
    public String canAdject;
    public String canSunday;
    public String haveProof;
    public String month;
    public String jobTime;
    public String jobTimeUnit;
    public String weekLastTime;
    public String weekLastTimeUnit;
    public String workTimeStart;
    public String workTimeEnd;
    /** A decimal number as text. */
    public String payAmount = "0";
    public String payUnit;
    public String settleName;
    public String limitSex;
    public String contacts;
    public String contactsMobile;
    public String contactsWechat;
    public String contactsEmail;
    public String provCode;
    public String provName;
    public String cityCode;
    public String cityName;
    public String countyCode;
    public String countyName;
    public String detailAddress;
    /** "1" open. */
    public String fieldStatus = "1";
    public String publishCompanyCode;
    public String publishUserCode;
    public int scanNum;
    public String createTime;
    public String updateTime;
    /** Only visible internships are listed. */
    public boolean visible = true;
    /** Sign-ups, userCode to status ("0" signed up; "-1" rejected does not count). */
    public Map<String, String> signups = new LinkedHashMap<String, String>();

    public int alreadNum() {
        int n = 0;
        for (String s : signups.values()) if (!"-1".equals(s)) n++;
        return n;
    }
}
