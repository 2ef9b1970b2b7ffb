// Stand-in for the jobhelp app's backend, which can't be had here: a part-time job ("ptime" job).
package com.belbevel.jobhelp.stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A published part-time job as the store keeps it (see {@link Store#addJob(Job)}). The String
 * fields carry the names of the app's publish form (PullJobInfoBean.ResultObjectBean) and of the
 * list/detail beans (TruckInfoBean.DatasBean, JobDetailBean), so a publish endpoint can bind its
 * JSON body with {@code store.gson().fromJson(req.json(), Job.class)} and then fill the server
 * fields. Pictures (companyLogo) are server paths or URLs; answers turn them into URLs with
 * Request.url(...).
 */
public final class Job {
    public String ptimeCode;
    public String ptimeName;
    public String ptimeTypeName;
    /** "0" ordinary (普通兼职), "1" senior (高级兼职): the job tab's second and third pages. */
    public String ptimeLevel = "0";
    public String ptimeDesc;
    public String ptimeDemand;
    /** "0"/"1" open for sign-up; above "1" the list shows 报名结束. */
    public String ptimeStatus = "1";
    /** A decimal number as text; the list parses it with BigDecimal. */
    public String payAmount = "0";
    /** "1" 元/天, "2" 元/小时, "3" 元. */
    public String payUnit;
    public String payType;
    /** "1" pay prepaid (薪资预付), "0" not. */
    public String payPrepare = "0";
    /** "0" 日结, "1" 周结, "2" 完工结, "3" 其他 (the list filter sends "0" or "2"). */
    public String settleTyle;
    /** Label of settleTyle; answers derive it when empty. */
    public String settleName;
    public String personNum = "0";
    public String scanNum = "0";
    public String jobTime;
    public String jobDay;
    public String limitSex;
    public String needOral;
    public String workLunch;
    public String connector;
    public String connectPhone;
    public String connectWechat;
    public String provCode;
    public String provName;
    public String cityCode;
    public String cityName;
    public String countyCode;
    public String countyName;
    public String detailAddress;
    /** "yyyy-MM-dd". */
    public String ptimeStartDate;
    public String ptimeEndDate;
    /** "HH:mm". */
    public String ptimeStartTime;
    public String ptimeEndTime;
    public String companyCode;
    public String companyName;
    public String companyLogo;
    public String publishCompanyCode;
    public String publishUserCode;
    /** "yyyy-MM-dd HH:mm:ss". */
    public String createTime;
    public String updateTime;
    /** Bonus honest points the platform adds (a number: the beans declare it int). */
    public int platformSubsidy;
    /** Only visible jobs are listed (false e.g. while a publish waits for its payment). */
    public boolean visible = true;
    /**
     * Sign-ups, userCode to sign status ("0" signed up, "1" hired, "-1" rejected, "2" done...).
     * alreadNum counts those not rejected; alreadySign is "1" for a user with an entry.
     */
    public Map<String, String> signups = new LinkedHashMap<String, String>();

    /** Sign-ups that still count toward personNum. */
    public int alreadNum() {
        int n = 0;
        if (signups != null) {
            for (String s : signups.values()) if (!"-1".equals(s)) n++;
        }
        return n;
    }

    public boolean signedBy(String userCode) {
        return userCode != null && signups != null && signups.containsKey(userCode);
    }

    /** settleName, or the label of settleTyle. */
    public String settleLabel() {
        if (settleName != null && !settleName.isEmpty()) return settleName;
        if ("0".equals(settleTyle)) return "日结";
        if ("1".equals(settleTyle)) return "周结";
        if ("2".equals(settleTyle)) return "完工结";
        if ("3".equals(settleTyle)) return "其他";
        return "";
    }
}
