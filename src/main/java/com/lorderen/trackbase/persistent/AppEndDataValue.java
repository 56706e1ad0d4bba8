package com.lorderen.trackbase.persistent;

import android.content.SharedPreferences;

/**
 * 持久化的 app_end_data，存于埋点 SDK 的 SharedPreferences
 */
public class AppEndDataValue {
    private final SharedPreferences preferences;

    public AppEndDataValue(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String get() {
        return preferences.getString("app_end_data", "");
    }

    public void commit(String value) {
        preferences.edit().putString("app_end_data", value).apply();
    }
}
