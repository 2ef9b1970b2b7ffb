/*
 * Mutable bean of pay-before parameters: amounts, a ratio and several ids, each read and written
 * through a plain getter and setter with no checks. The amounts and the ratio are Strings, while
 * the ids and the pay type are Integer, so any of them stays null until its setter runs.
 */
package com.belbevel.jobhelp.http.requestbody.pay;

public class PayBeforeBody {
    private String amount;                      //金额（参与活动需要扣除的蜂蜜）
    private String honeyAmount;                   //使用蜂蜜
    private String scale;                           //蜜勺比例
    /**
     * JobPreviewSuccessBean and PractiseReviewBean return honeyFlowId and prepareFlowId as
     * Strings, so moving them into these setters needs a parse such as Integer.valueOf: "17"
     * becomes 17, and an empty string throws NumberFormatException.
     */
    private Integer payType ,honeyFlowId ,prepareFlowId;         //预报名费支付方式
    private Integer honeyActiveId;         //活动ID
    private String userCode;                      //用户编号
    /**
     * Coupon ids arrive as Strings in UseableCouponDTOListBean and CouponListBean, so they also
     * need Integer.valueOf before setCouponId.
     */
    private Integer couponId; //代金券ID
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getHoneyAmount() {
        return honeyAmount;
    }

    public void setHoneyAmount(String honeyAmount) {
        this.honeyAmount = honeyAmount;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public Integer getHoneyActiveId() {
        return honeyActiveId;
    }

    public void setHoneyActiveId(Integer honeyActiveId) {
        this.honeyActiveId = honeyActiveId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public Integer getHoneyFlowId() {
        return honeyFlowId;
    }

    public void setHoneyFlowId(Integer honeyFlowId) {
        this.honeyFlowId = honeyFlowId;
    }

    public Integer getPrepareFlowId() {
        return prepareFlowId;
    }

    public void setPrepareFlowId(Integer prepareFlowId) {
        this.prepareFlowId = prepareFlowId;
    }

    public Integer getCouponId() {
        return couponId;
    }

    public void setCouponId(Integer couponId) {
        this.couponId = couponId;
    }
}
