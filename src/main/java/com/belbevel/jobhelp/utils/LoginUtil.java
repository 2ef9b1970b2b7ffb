package com.belbevel.jobhelp.utils;

import android.content.Context;

import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.bean.UserBean;
import com.google.gson.Gson;

/**
 * The logged-in user, kept as JSON in the shared preferences so that it survives a restart.
 * With nobody logged in the getters answer "".
 */
public class LoginUtil {

    private static final String KEY = "login_user";

    /**
     * Stores the logged-in user (null clears it) and makes it the application's current user, as
     * the screens that redraw after a save (MyInfoFragment) read ESHApplication's mLoginUser.
     */
    public static void saveLoginInfo(Context context, UserBean user) {
        SharedPreferencesUtil.saveSharedPreferences(context, KEY, user == null ? "" : new Gson().toJson(user));
        ESHApplication app = ESHApplication.getInstance();
        if (app != null) {
            app.mLoginUser = user;
        }
    }

    public static UserBean getLoginUser(Context context) {
        String json = SharedPreferencesUtil.getSharedPreferences(context, KEY, "");
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, UserBean.class);
    }

    private static UserBean.ResultObjectBean user(Context context) {
        UserBean user = getLoginUser(context);
        return user == null || user.resultObject == null ? new UserBean.ResultObjectBean() : user.resultObject;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public static String getUserId(Context context) {
        return orEmpty(user(context).userCode);
    }

    public static String getUserName(Context context) {
        return orEmpty(user(context).username);
    }

    public static String getLoginPhone(Context context) {
        UserBean.ResultObjectBean user = user(context);
        return orEmpty(StringUtil.isEmpty(user.mobile) ? user.username : user.mobile);
    }

    public static String getwechatId(Context context) {
        return orEmpty(user(context).wechatId);
    }

    public static void updateUsername(Context context, String name) {
        UserBean user = getLoginUser(context);
        if (user != null && user.resultObject != null) {
            user.resultObject.name = name;
            saveLoginInfo(context, user);
        }
    }

    public static void updatePhone(Context context, String phone) {
        UserBean user = getLoginUser(context);
        if (user != null && user.resultObject != null) {
            user.resultObject.mobile = phone;
            saveLoginInfo(context, user);
        }
    }

    /**
     * The user bean has no field for the introduction, so it is kept beside it.
     */
    public static void updateIntroduction(Context context, String introduction) {
        SharedPreferencesUtil.saveSharedPreferences(context, KEY + "_introduction", introduction);
    }
}
