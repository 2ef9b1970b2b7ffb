/*
 * Declares three no-argument callbacks for actions chosen in a pop-up.
 */
package com.belbevel.jobhelp.contract;

public interface PopCallback {
    void reportNote();

    void interestUserToUser();//关注

    void addBlack();
}
