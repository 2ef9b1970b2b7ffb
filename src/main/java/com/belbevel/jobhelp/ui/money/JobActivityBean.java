/*
 * Exposes one mutable static PaySuccessBack reference shared across the whole process.
 */
package com.belbevel.jobhelp.ui.money;

public class JobActivityBean {
    public static PaySuccessBack paySuccessBack;
}
