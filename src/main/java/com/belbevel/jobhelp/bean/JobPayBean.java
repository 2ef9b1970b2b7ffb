/*
 * Serializable holder for the payment fields, so the whole object can travel as one Intent or
 * Bundle extra. Amounts, ids, the pay type and the scale are kept as Strings, and only jobType is
 * an int.
 */
package com.belbevel.jobhelp.bean;

import java.io.Serializable;

/**
 * Payment data handed from a preview screen to JobPayActivity.
 */
public class JobPayBean implements Serializable {
    private String amount;
    private String honeyAmount;
    /**
     * RetrofitService.payHoney and payBack take honeyFlowId and prepareFlowId as Integer. Callers
     * must convert these Strings first, for example with Integer.valueOf, which throws
     * NumberFormatException on text that is not a number.
     */
    private String honeyFlowId;
    private String prepareFlowId;
    private String payType;
    private String scale;
    private String jobCode;
    /**
     * When setJobType is never called this stays 0, which is not one of the listed codes.
     */
    private int jobType;    //1 兼职，2 实习，3 线上任务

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

    public String getHoneyFlowId() {
        return honeyFlowId;
    }

    public void setHoneyFlowId(String honeyFlowId) {
        this.honeyFlowId = honeyFlowId;
    }

    public String getPrepareFlowId() {
        return prepareFlowId;
    }

    public void setPrepareFlowId(String prepareFlowId) {
        this.prepareFlowId = prepareFlowId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getJobCode() {
        return jobCode;
    }

    public void setJobCode(String jobCode) {
        this.jobCode = jobCode;
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }
}
