// Stand-in for the jobhelp app's backend, which can't be had here: a user's wallet ("honey").
package com.belbevel.jobhelp.stubserver;

import java.math.BigDecimal;

/**
 * A user's wallet as the store keeps it ({@link Store#wallet(String)} makes one, all zero and
 * without a pay password, the first time a user's wallet is asked for). Amounts are yuan;
 * HoneyBean reads them as strings ("0.00").
 */
public final class Wallet {
    public String userCode;
    /** A number (HoneyBean.honeyId is int). */
    public int honeyId;
    /** Spendable balance. */
    public BigDecimal enableHoneyAmount = BigDecimal.ZERO;
    /** Frozen balance (e.g. held for a job's pay); total = enable + disable. */
    public BigDecimal disableHoneyAmount = BigDecimal.ZERO;
    /** The part of the spendable balance that can be drawn out to WeChat / to Alipay. */
    public BigDecimal wechatEnableAmount = BigDecimal.ZERO;
    public BigDecimal alipayEnableAmount = BigDecimal.ZERO;
    /** A number (HoneyBean.orderList is int): the wallet's order count. */
    public int orderList;
    /** Lowercase md5 hex as the app sends it, or null until a pay password is set. */
    public String payPasswordMd5;

    public BigDecimal total() {
        return enableHoneyAmount.add(disableHoneyAmount);
    }

    public boolean hasPassword() {
        return payPasswordMd5 != null && !payPasswordMd5.isEmpty();
    }

    public boolean payPasswordMatches(String md5) {
        return hasPassword() && md5 != null && payPasswordMd5.equalsIgnoreCase(md5.trim());
    }

    static String money(BigDecimal v) {
        return (v == null ? BigDecimal.ZERO : v).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
