/*
 * Public fields with no constructor. Callers fill in each value, including discussGrade, which is
 * a string rather than a number.
 */
package com.belbevel.jobhelp.http.requestbody;

public class PushEvalueBody {

    /**
     "companyCode": "",
     "discussDesc": "",
     "ptimeCode": "",
     "userCode": "",
     "discussGrade": ""
     */

    public String companyCode;
    public String discussDesc;
    public String ptimeCode;
    public String userCode;
    public String discussGrade;
}
