/*
 * Keeps the amount as a String in money, the one public field, so callers can read it back; the
 * other four values are package-private.
 */
package com.belbevel.jobhelp.http.requestbody;

public class PutForwardBody {
    String atmType;
    public String money;
    String name;
    String cardNum;
    String bankName;

    public PutForwardBody(String atmType, String money, String name, String cardNum, String bankName) {
        this.atmType = atmType;
        this.money = money;
        this.name = name;
        this.cardNum = cardNum;
        this.bankName = bankName;
    }
}
