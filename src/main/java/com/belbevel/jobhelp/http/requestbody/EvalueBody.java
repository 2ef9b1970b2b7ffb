/*
 * Open structure with public fields and no constructor; callers assign each field directly, and
 * any field left unassigned stays null.
 */
package com.belbevel.jobhelp.http.requestbody;

public class EvalueBody {

    /**
     "fatherId": "",
     "noteId": "",
     "resUserCode": "",
     "userCode": ""
     "noteDesc": ""
     */

    public String fatherId;
    public String noteId;
    public String resUserCode;
    public String userCode;
    public String noteDesc;
}
