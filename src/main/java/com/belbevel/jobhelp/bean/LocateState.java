/*
 * Defines three distinct int codes for the locating, located and failed states, plus an empty
 * marker annotation for them.
 */
package com.belbevel.jobhelp.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LocateState {
    public static final int LOCATING = 123;         // 定位中
    public static final int SUCCESS= 132;           // 定位成功
    public static final int FAILURE = 321;          // 定位失败

    /**
     * The annotation has source retention and no members, so it is dropped at compile time and
     * does not by itself limit an int to the three codes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {}
}
