/*
 * Reads and writes string values in one private preferences file that the whole app shares.
 */
package com.belbevel.jobhelp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SharedPreferencesUtil {

    private static final String NAME = "jobhelp";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveSharedPreferences(Context context, String key, String value) {
        // apply() writes to disk in the background, but the new value can be read at once in this
        // process.
        preferences(context).edit().putString(key, value).apply();
    }

    public static void saveSharedPreferences(Context context, Map<String, String> values) {
        SharedPreferences.Editor editor = preferences(context).edit();
        // All entries go through one editor and one apply, so they are stored together.
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    public static String getSharedPreferences(Context context, String key, String defValue) {
        // Answers defValue when the key is absent.
        return preferences(context).getString(key, defValue);
    }
}
