/*
 * Request body for a withdrawal. The setters store each value as given, with no validation, and
 * only the setters write the fields.
 */
package com.belbevel.jobhelp.http.requestbody.pay;

/**
 * Cash withdrawal request. Only the payee fields of the chosen channel are set.
 */
public class RefundBody {
    /**
     * This is a boxed Integer, so a body whose channel was never set carries null rather than 0.
     */
    private Integer payType;            //1 微信，2 支付宝
    /**
     * The amount is kept as a string, so it reaches the body in whatever format the caller writes,
     * for example "10.50".
     */
    private String totalAmount;         //提现金额
    private String userCode;
    private String username;
    /**
     * This field goes with payType 1, while payeeAccount and payeeRealName go with payType 2.
     */
    private String wechatRealName;      //微信实名
    private String payeeAccount;        //支付宝账号
    private String payeeRealName;       //支付宝实名
    private String payPassword;         //支付密码（md5）

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWechatRealName(String wechatRealName) {
        this.wechatRealName = wechatRealName;
    }

    public void setPayeeAccount(String payeeAccount) {
        this.payeeAccount = payeeAccount;
    }

    public void setPayeeRealName(String payeeRealName) {
        this.payeeRealName = payeeRealName;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }
}
