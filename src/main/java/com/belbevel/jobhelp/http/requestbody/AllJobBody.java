/*
 * Request body for the job-list query. Each setter stores its argument unchanged, with no check or
 * conversion, and there are no getters, so callers fill only the filters they need and leave the
 * rest unset.
 */
package com.belbevel.jobhelp.http.requestbody;

/**
 * Filters and paging for the job list. Fields not set stay null and are left out of the JSON.
 */
public class AllJobBody {
    private String userCode;
    private String cityName;
    private String countyName;
    private String searchContent;
    private String ptimeLevel;
    private String ptimeTypeName;
    private String settleTyle;      //结算方式：0 日结，2 完工结
    private String multipleSort;
    /**
     * Paging values are strings like every other field, so callers convert the numbers themselves;
     * for example, the second page of twenty items is passed as "2" and "20".
     */
    private String pageNum;
    private String pageSize;

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public void setPtimeLevel(String ptimeLevel) {
        this.ptimeLevel = ptimeLevel;
    }

    public void setPtimeTypeName(String ptimeTypeName) {
        this.ptimeTypeName = ptimeTypeName;
    }

    public void setSettleTyle(String settleTyle) {
        this.settleTyle = settleTyle;
    }

    public void setMultipleSort(String multipleSort) {
        this.multipleSort = multipleSort;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
