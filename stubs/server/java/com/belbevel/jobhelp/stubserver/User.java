// Stand-in for the jobhelp app's backend, which can't be had here: a registered user.
package com.belbevel.jobhelp.stubserver;

/**
 * A user as the app's UserBean.resultObject reads it: every field a String, same names.
 * The password (the lowercase md5 hex the app sends) is transient, so Gson never sends it back.
 */
public final class User {
    public String userCode;
    public String username;
    public String mobile;
    /** "1" person, "2" company. */
    public String userType;
    public String name;
    public String showname;
    public String headPhoto;
    public String sex;
    public String age;
    public String birthday;
    public String school;
    public String boolStudent;
    public String delFlag;
    public String isRealName;
    public String idcard;
    public String idcardPhoto;
    public String homeAddrId;
    public String linkAddrId;
    public String employee;
    public String companyCode;
    public String wechatId;
    public String wechatCode;
    public String wechatName;
    public String createTime;
    public String updateTime;

    /** Shop page fields (userInfoManager/updateBaseInfo.do with userId): nickname, introduction, contact. */
    public String nickName;
    public String profile;
    public String contact;

    /** md5 hex as sent by the app; never serialised. */
    public transient String passwordMd5;

    /** A new person account for a phone number; the username is the phone. */
    static User newPerson(String userCode, String phone, String passwordMd5, String now) {
        User u = new User();
        u.userCode = userCode;
        u.username = phone;
        u.mobile = phone;
        u.userType = "1";
        u.name = "";
        u.showname = phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
        u.headPhoto = "";
        u.sex = "";
        u.age = "";
        u.birthday = "";
        u.school = "";
        u.boolStudent = "0";
        u.delFlag = "0";
        u.isRealName = "0";
        u.idcard = "";
        u.idcardPhoto = "";
        u.homeAddrId = "";
        u.linkAddrId = "";
        u.employee = "";
        u.companyCode = "";
        u.wechatId = "";
        u.wechatCode = "";
        u.wechatName = "";
        u.createTime = now;
        u.updateTime = now;
        u.nickName = "";
        u.profile = "";
        u.contact = "";
        u.passwordMd5 = passwordMd5;
        return u;
    }

    public boolean passwordMatches(String md5) {
        return passwordMd5 != null && md5 != null && passwordMd5.equalsIgnoreCase(md5.trim());
    }
}
