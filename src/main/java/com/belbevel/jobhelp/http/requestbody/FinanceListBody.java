/*
 * Carries one type string, set by the constructor.
 */
package com.belbevel.jobhelp.http.requestbody;

public class FinanceListBody {

    String type;

    public FinanceListBody(String type) {
        this.type = type;
    }
}
