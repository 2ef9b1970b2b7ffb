package com.belbevel.jobhelp;

import android.app.Application;

import com.belbevel.jobhelp.bean.UserBean;

/**
 * The application: holds the logged-in user for the screens (MainActivity restores it from
 * LoginUtil when the app starts again).
 */
public class ESHApplication extends Application {

    private static ESHApplication instance;

    public UserBean mLoginUser;

    public static ESHApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
