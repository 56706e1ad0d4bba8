package com.lorderen.trackbase.persistent;

import android.content.SharedPreferences;

/**
 * 持久化的 app_start_time，存于埋点 SDK 的 SharedPreferences
 */
public class AppStartTimeValue {
    private final SharedPreferences preferences;

    public AppStartTimeValue(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Long get() {
        return preferences.getLong("app_start_time", 0L);
    }

    public void commit(Long value) {
        preferences.edit().putLong("app_start_time", value).apply();
    }
}
