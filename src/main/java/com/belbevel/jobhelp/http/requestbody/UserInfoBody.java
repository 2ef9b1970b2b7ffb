/*
 * Public fields with no constructor, matching the keys in the comment below. The numeric fields
 * are Integer, not int, so an unset one stays null instead of defaulting to 0.
 */
package com.belbevel.jobhelp.http.requestbody;

public class UserInfoBody {

    /**
     "birthday": "",
     "boolStudent": 0,
     "delFlag": 0,
     "homeAddrId": 0,
     "linkAddrId": 0,
     "mobile": "",
     "school": "",
     "sex": "",
     "showname": "",
     "userCode": "",
     "username": ""
     */

    public String birthday;
    public Integer boolStudent;
    public Integer delFlag;
    public Integer homeAddrId;
    public Integer linkAddrId;
    public String mobile;
    public String school;
    public String sex;
    public String showname;
    public String userCode;
    public String username;
}
