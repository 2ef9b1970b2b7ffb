/*
 * Static helper that runs a Runnable on the given view's next animation frame through
 * View.postOnAnimation, a call added in Android API level 16.
 */
package com.belbevel.jobhelp.ui.album.component;

import android.annotation.TargetApi;
import android.view.View;

/**
 * SDK16的toolkit
 */
@TargetApi(16)
public class SDK16 {
    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
