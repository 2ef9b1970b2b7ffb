package com.belbevel.jobhelp.utils;

import android.content.Context;

/**
 * The city the user picked or was located in; the home and job tabs show it and filter by it.
 */
public class LocationUtils {

    private static final String KEY = "location_city_name";

    public static String queryCityName(Context context) {
        return SharedPreferencesUtil.getSharedPreferences(context, KEY, "");
    }

    public static void saveCityName(Context context, String cityName) {
        SharedPreferencesUtil.saveSharedPreferences(context, KEY, cityName);
    }
}
