package com.lorderen.trackbase.persistent;

import android.content.SharedPreferences;

/**
 * 持久化的 events_login_id，存于埋点 SDK 的 SharedPreferences
 */
public class LoginIdValue {
    private final SharedPreferences preferences;

    public LoginIdValue(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String get() {
        return preferences.getString("events_login_id", "");
    }

    public void commit(String value) {
        preferences.edit().putString("events_login_id", value).apply();
    }
}
