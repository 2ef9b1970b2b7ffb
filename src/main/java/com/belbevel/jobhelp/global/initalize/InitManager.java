/*
 * Lazily created singleton that prepares global client state. initClient copies the current
 * display size in pixels into GlobalVariable on each call, but adds the Logger adapter only on the
 * first call.
 */
package com.belbevel.jobhelp.global.initalize;

import android.content.Context;
import android.util.DisplayMetrics;

import com.belbevel.jobhelp.global.GlobalVariable;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * Sets up what the screens need once the main screen starts: the logger and the screen size.
 */
public class InitManager {

    private static InitManager instance;
    private boolean initialized;

    /**
     * The method is synchronized so that two threads calling it first cannot each create an
     * instance.
     */
    public static synchronized InitManager getInstance() {
        if (instance == null) {
            instance = new InitManager();
        }
        return instance;
    }

    public void initClient(Context context) {
        // The size is read again on each call, so a later call picks up the current orientation's
        // width and height.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        GlobalVariable.screenWidth = metrics.widthPixels;
        GlobalVariable.screenHeight = metrics.heightPixels;
        // The flag keeps later calls from registering a second Logger adapter.
        if (!initialized) {
            Logger.addLogAdapter(new AndroidLogAdapter());
            initialized = true;
        }
    }
}
