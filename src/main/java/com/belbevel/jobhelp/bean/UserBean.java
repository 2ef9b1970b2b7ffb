package com.belbevel.jobhelp.bean;

import com.belbevel.jobhelp.http.response.CommonResp;

import java.io.Serializable;

/**
 * Every field, age and counts included, arrives as a String.
 */
public class UserBean extends CommonResp implements Serializable {

    public ResultObjectBean resultObject;

    public static class ResultObjectBean {
        public String age;   //年龄
        public String birthday;// 生日
        /**
         * boolStudent, delFlag and isRealName are text, so compare their string value, not a
         * boolean.
         */
        public String boolStudent;//  是否为学生
        public String delFlag;// 是否可用
        public String employee; //员工数
        public String headPhoto;//'头像'
        public String homeAddrId;//'故乡'
        public String idcard;//'身份证号码'
        public String idcardPhoto;// '身份证头像'
        public String isRealName;// 是否实名验证
        public String linkAddrId;//  '现居位置
        public String mobile;//电话号码'
        public String name; // '姓名'
        public String password;//密码
        public String school; //学校
        public String sex; //性别
        public String showname;//绰号
        public String userCode;// '唯一ID'
        public String userType;// 用户类型
        public String username;//用户名
        public String wechatId;//微信号id
        public String wechatCode;// 微信号标识
        public String wechatName; //微信昵称
        public String companyCode;//公司码
        public String createTime;
        public String updateTime;// '更新时间'


    }
}
