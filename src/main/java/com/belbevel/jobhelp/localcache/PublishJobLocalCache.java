/*
 * Keeps the start and end times for publishing a job in one shared instance, backed by
 * SharedPreferences. The first getInstance call loads both values from storage. The setters only
 * change memory, so cache must be called afterwards to persist them. Both values are saved
 * together under fixed keys.
 */
package com.belbevel.jobhelp.localcache;

import android.content.Context;

import com.belbevel.jobhelp.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class PublishJobLocalCache {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static PublishJobLocalCache instance;
    private Context context;
    //开始时间
    private String pubJobStartTime;

    public String getPubJobStartTime() {
        return pubJobStartTime;
    }

    public void setPubJobStartTime(String pubJobStartTime) {
        this.pubJobStartTime = pubJobStartTime;
    }


    //结束时间
    private String pubJobEndTime;

    public String getPubJobEndTime() {
        return pubJobEndTime;
    }

    public void setPubJobEndTime(String pubJobEndTime) {
        this.pubJobEndTime = pubJobEndTime;
    }


    /**
     * Private, so instances can only come from getInstance.
     */
    private PublishJobLocalCache() {
    }

    /**
     * A null argument keeps the previously stored context; if none was ever stored, the save call
     * gets null.
     */
    public void cache(Context context) {
        if (context != null)
            this.context = context;
        // Both keys are written on every call, even if a value was never set since loading.
        Map<String, String> map = new HashMap<>();
        map.put("PublishJobStartTimeLocalCache", pubJobStartTime);
        map.put("PublishJobEndTimeLocalCache", pubJobEndTime);
        SharedPreferencesUtil.saveSharedPreferences(this.context, map);
    }

    /**
     * The context is used only on the first call; later calls ignore their argument and return the
     * existing instance.
     */
    public static PublishJobLocalCache getInstance(Context context) {
        if (instance == null) {
            instance = new PublishJobLocalCache();
            instance.context = context;

            // A missing key loads as an empty string rather than null, so the getters return empty
            // text before anything is saved.
            instance.pubJobStartTime = SharedPreferencesUtil.getSharedPreferences(instance.context, "PublishJobStartTimeLocalCache", "");
            instance.pubJobEndTime = SharedPreferencesUtil.getSharedPreferences(instance.context, "PublishJobEndTimeLocalCache", "");
        }
        return instance;
    }
}
