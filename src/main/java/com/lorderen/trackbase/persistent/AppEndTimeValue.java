package com.lorderen.trackbase.persistent;

import android.content.SharedPreferences;

/**
 * 持久化的 app_end_time，存于埋点 SDK 的 SharedPreferences
 */
public class AppEndTimeValue {
    private final SharedPreferences preferences;

    public AppEndTimeValue(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Long get() {
        return preferences.getLong("app_end_time", 0L);
    }

    public void commit(Long value) {
        preferences.edit().putLong("app_end_time", value).apply();
    }
}
