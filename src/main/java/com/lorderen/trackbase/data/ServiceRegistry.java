/*
 * Static lookup from key strings to persistent-value wrappers, all backed by one private
 * SharedPreferences file. init must run before load.
 */
package com.lorderen.trackbase.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorderen.trackbase.persistent.AppEndDataValue;
import com.lorderen.trackbase.persistent.AppEndTimeValue;
import com.lorderen.trackbase.persistent.AppStartTimeValue;
import com.lorderen.trackbase.persistent.LoginIdValue;
import com.lorderen.trackbase.persistent.SubProcessFlushValue;

/**
 * 埋点 SDK 持久化值的加载：按键名返回对应的持久化对象
 */
public class ServiceRegistry {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        // Held statically; a later init call replaces it.
        preferences = context.getSharedPreferences("com.lorderen.app.tracking.sdk", Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a new wrapper, so repeated loads of one key return distinct objects over
     * the same preferences.
     */
    public static Object load(String key) {
        switch (key) {
            case "app_start_time":
                return new AppStartTimeValue(preferences);
            case "app_end_data":
                return new AppEndDataValue(preferences);
            case "app_end_time":
                return new AppEndTimeValue(preferences);
            case "events_login_id":
                return new LoginIdValue(preferences);
            case "sub_process_flush_data":
                return new SubProcessFlushValue(preferences);
            default:
                // An unknown key returns null, so callers must check the result.
                return null;
        }
    }
}
