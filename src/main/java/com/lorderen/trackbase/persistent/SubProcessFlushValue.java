package com.lorderen.trackbase.persistent;

import android.content.SharedPreferences;

/**
 * 持久化的 sub_process_flush_data，存于埋点 SDK 的 SharedPreferences
 */
public class SubProcessFlushValue {
    private final SharedPreferences preferences;

    public SubProcessFlushValue(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Boolean get() {
        return preferences.getBoolean("sub_process_flush_data", false);
    }

    public void commit(Boolean value) {
        preferences.edit().putBoolean("sub_process_flush_data", value).apply();
    }
}
