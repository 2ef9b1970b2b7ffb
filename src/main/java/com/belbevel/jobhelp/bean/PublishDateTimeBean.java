/*
 * Keeps a publish window as four Strings: start and end dates, and start and end times. It checks
 * the dates and the times separately through compareDate and compareTime. Both checks return true
 * while either value of their pair is null. clear resets the whole window.
 */
package com.belbevel.jobhelp.bean;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PublishDateTimeBean {

    private String publishStartDate;
    private String publishEndDate;
    private String publishStartTime;
    private String publishEndTime;

    public String getPublishStartDate() {
        return publishStartDate;
    }

    public void setPublishStartDate(String publishStartDate) {
        this.publishStartDate = publishStartDate;
    }

    public String getPublishEndDate() {
        return publishEndDate;
    }

    public void setPublishEndDate(String publishEndDate) {
        this.publishEndDate = publishEndDate;
    }

    public String getPublishStartTime() {
        return publishStartTime;
    }

    public void setPublishStartTime(String publishStartTime) {
        this.publishStartTime = publishStartTime;
    }

    public String getPublishEndTime() {
        return publishEndTime;
    }

    public void setPublishEndTime(String publishEndTime) {
        this.publishEndTime = publishEndTime;
    }

    /**
     * After this, both compare methods return true until the fields are set again.
     */
    public void clear() {
        publishStartDate = null;
        publishEndDate = null;
        publishStartTime = null;
        publishEndTime = null;
    }

    //判断日期
    public boolean compareDate() {
        // A half-filled range counts as valid, so the date check passes when either date is
        // missing.
        if (publishStartDate == null || publishEndDate == null) {

            return true;
        }
        // Dates must be yyyy-MM-dd strings.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date startDate = sdf.parse(publishStartDate);
            Date endDate = sdf.parse(publishEndDate);
            // Formatting now and parsing it back gives today at midnight, so a start date equal to
            // today is not "before" it.
            Date today = sdf.parse(sdf.format(new Date()));
            // For example, a start of today and an end of tomorrow passes all three checks, while
            // a start of yesterday fails the second check.
            if (startDate.after(endDate)) {
                // 起始日期不能大于结束日期
                return false;
            } else if (startDate.before(today)) {
                // 起始日期不能小于当前日期
                return false;
            } else if (endDate.before(today)) {
                // 结束日期不能小于当前日期
                return false;
            } else {
                return true;
            }
        } catch (ParseException e) {
            // An unparseable date is treated as valid, not rejected.
            return true;
        }
    }

    //判断时间
    public boolean compareTime() {
        if (publishStartTime == null || publishEndTime == null) {
            return true;
        }
        // Times must look like "HH:mm": without a ':' or with non-numeric parts, these lines throw
        // instead of returning false.
        String[] startParts = publishStartTime.split(":");
        Integer startTimeHour = Integer.valueOf(startParts[0]);
        Integer starTimeMin = Integer.valueOf(startParts[1]);
        String[] endParts = publishEndTime.split(":");
        Integer endTimeHour = Integer.valueOf(endParts[0]);
        Integer endTimeMin = Integer.valueOf(endParts[1]);

        // Valid when the start hour is earlier, or when the hours match and the start minute is
        // earlier. For example, "09:30" to "09:45" gives true, "10:00" to "09:59" gives false, and
        // equal times give false.
        return (startTimeHour <= endTimeHour) && ((startTimeHour != endTimeHour) || starTimeMin < endTimeMin);
    }
}
