// Stand-in for the jobhelp app's backend, which can't be had here: a verified company.
package com.belbevel.jobhelp.stubserver;

/**
 * A company as apply/applyCompanyAuth.do records it for a user ({@link Store#addCompany}); its
 * companyCode is the user's companyCode. Pictures are server paths of uploaded files
 * ("/files/..."); answers turn them into URLs with Request.url(...).
 */
public final class Company {
    public String companyCode;
    /** The user who applied (owner). */
    public String userCode;
    public String companyName;
    /** Business licence number. */
    public String companyBusinessNo;
    /** Server path of the licence photo. */
    public String companyBusinessUrl;
    /** Server path of the logo. */
    public String companyLogo;
    public String companyDesc = "";
    /** "2" certified, as the app's screens read it (the stub verifies at once). */
    public String companyStatus = "2";
    public String isRealName = "1";
    public String createTime;
    public String updateTime;
}
