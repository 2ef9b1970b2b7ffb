/*
 * Callback JobPayActivity invokes when a job payment succeeds.
 */
package com.belbevel.jobhelp.ui.money;

public interface PaySuccessBack {
    void paySuccessBack();
}
