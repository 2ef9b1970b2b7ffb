/*
 * Request body that applies one hiring decision, for one job of one company, to every user code in
 * the list.
 */
package com.belbevel.jobhelp.http.requestbody;

import java.util.List;

/**
 * Hires or rejects several signups of one job at once.
 */
public class VerifyJobBody {
    private String companyCode;
    private String ptimeCode;
    private List<String> userCodes;
    /**
     * Held as a string, so callers pass "1" or "-1" as text, not as a number.
     */
    private String verifyStatus;    //1 录用，-1 不录用

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setPtimeCode(String ptimeCode) {
        this.ptimeCode = ptimeCode;
    }

    public void setUserCodes(List<String> userCodes) {
        this.userCodes = userCodes;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }
}
