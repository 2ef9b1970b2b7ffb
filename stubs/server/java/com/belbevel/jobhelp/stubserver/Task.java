// Stand-in for the jobhelp app's backend, which can't be had here: an online task.
package com.belbevel.jobhelp.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A published online task as the store keeps it (see {@link Store#addTask(Task)}). The String
 * fields carry the names of the app's publish form (PullTaskInfoBean.ResultStringBean) and of the
 * list/detail beans (OnlineTaskBean, OnlineDetailBean), so a publish endpoint can bind its JSON
 * body with Gson. Step pictures are server paths or URLs.
 */
public final class Task {

    /** One step of the task (the form's onlineTaskStepVo, the detail's onlineTaskStepList). */
    public static final class Step {
        public String taskStepTitle;
        public String taskStepContent;
        public String taskStepPicture;
        public String onlineStepIndex;
    }

    public String onlineCode;
    public String onlineTitle;
    public String onlineContent;
    public String onlineType;
    /** Price a time, a decimal number as text. */
    public String onlinePrice = "0";
    public String showPrice;
    /** How many people the task takes. */
    public String onlineNum = "0";
    /** Comma-separated city names. */
    public String onlineCity;
    /** "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd"). */
    public String onlineDateStart;
    public String onlineDateEnd;
    /** Hours. */
    public String completeCycle;
    public String verifyCycle;
    /** "0" once a person, "1" once a day, "2" no limit. */
    public String taskLimit;
    /** "0" Android, "1" iOS, "2" any. */
    public String deviceLimit;
    /** "0" students only, "1" anyone. */
    public String limitStudent;
    public String contacts;
    public String contactsMobile;
    public String contactsWechat;
    public String payPrepare = "0";
    public String prepareType;
    public String prepareAmount;
    /** "1" open. */
    public String onlineStatus = "1";
    public String publishCompanyCode;
    public String publishUserCode;
    public List<Step> onlineTaskStepVo = new ArrayList<Step>();
    public int scanNum;
    public String createTime;
    public String updateTime;
    /** Only visible tasks are listed. */
    public boolean visible = true;
    /** Sign-ups, userCode to status ("0" signed up; "-1" rejected does not count). */
    public Map<String, String> signups = new LinkedHashMap<String, String>();

    public int alreadNum() {
        int n = 0;
        for (String s : signups.values()) if (!"-1".equals(s)) n++;
        return n;
    }
}
