/*
 * Mutable holder for a work check, keyed by part-time and company codes and applied to a list of
 * user codes. It has no explicit constructor, so it is built empty and filled through setters. Any
 * field left unset stays null, except sheet, which defaults to 0.
 */
package com.belbevel.jobhelp.http.requestbody;

import java.util.List;

public class CheckWorkBody {
    private String ptimeCode;
    private String companyCode;

    /**
     * Primitive int, so an unset sheet cannot be told apart from an explicit 0.
     */
    private int sheet;
    private String customSalary;

    /**
     * Held by reference: setUserCodes stores the caller's list and getUserCodes returns that same
     * list, so changes on either side show through.
     */
    private List<String> userCodes;

    private String isAddBlackList;//是否添加至黑名单
    private String isUseHoneyFlag;
    private String password;
    public String getPtimeCode() {
        return ptimeCode;
    }

    public void setPtimeCode(String ptimeCode) {
        this.ptimeCode = ptimeCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public int getSheet() {
        return sheet;
    }

    public void setSheet(int sheet) {
        this.sheet = sheet;
    }

    public String getCustomSalary() {
        return customSalary;
    }

    public void setCustomSalary(String customSalary) {
        this.customSalary = customSalary;
    }

    public List<String> getUserCodes() {
        return userCodes;
    }

    public void setUserCodes(List<String> userCodes) {
        this.userCodes = userCodes;
    }

    public String getIsAddBlackList() {
        return isAddBlackList;
    }

    public void setIsAddBlackList(String isAddBlackList) {
        this.isAddBlackList = isAddBlackList;
    }

    public String getIsUseHoneyFlag() {
        return isUseHoneyFlag;
    }

    public void setIsUseHoneyFlag(String isUseHoneyFlag) {
        this.isUseHoneyFlag = isUseHoneyFlag;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
