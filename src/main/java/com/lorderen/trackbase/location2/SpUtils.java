/*
 * Wraps SharedPreferences with typed getters and setters and hands out one cached wrapper per
 * preference file name. getInstance looks the name up in a static map, and on a miss it creates
 * and stores a wrapper under a class lock; blank names fall back to the file "mapSpUtils". Each
 * preferences file is opened from the Application in AppContextHolder. Each write is applied
 * asynchronously or, when isCommit is true, committed synchronously. Each getter without a default
 * argument substitutes a fixed one.
 */
package com.lorderen.trackbase.location2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Lint's warning about commit() is silenced because the isCommit overloads call commit() instead
 * of apply().
 */
@SuppressLint("ApplySharedPref")
public final class SpUtils {

    /**
     * Opened once in the constructor and used for every read and write.
     */
    public SharedPreferences prefs;

    /**
     * Keyed by the name after blank names are replaced, so every blank name shares the default
     * entry.
     */
    public static final Map<String, SpUtils> instances = new HashMap<>();

    /**
     * The mode matters only when a name is first seen; later calls with the same name return the
     * cached wrapper whatever mode they pass.
     */
    public static SpUtils getInstance(String name, int mode) {
        if (isBlank(name)) {
            name = "mapSpUtils";
        }

        SpUtils sp = instances.get(name);
        if (sp == null) {
            // The second lookup under the lock stops two threads that both missed from creating
            // two wrappers for one name.
            synchronized (SpUtils.class) {
                sp = instances.get(name);
                if (sp == null) {
                    sp = new SpUtils(name, mode);
                    instances.put(name, sp);
                }
            }
        }

        return sp;
    }

    public static SpUtils getInstance() {
        return getDefault();
    }

    public static SpUtils getDefault() {
        return getInstance("", Context.MODE_PRIVATE);
    }

    public static SpUtils getDefaultWithMode(int mode) {
        return getInstance("", mode);
    }

    public static SpUtils getByName(String name) {
        return getInstance(name, Context.MODE_PRIVATE);
    }

    /**
     * Always opens the file in private mode. Like the two-argument constructor called directly, it
     * bypasses the instance cache.
     */
    public SpUtils(String name) {
        prefs = AppContextHolder.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public SpUtils(String name, int mode) {
        prefs = AppContextHolder.getContext().getSharedPreferences(name, mode);
    }

    /**
     * The setters without a flag use apply, so readers see the value at once while the disk write
     * happens in the background.
     */
    public void putString(@NonNull String key, String value) {
        putString(key, value, false);
    }

    public void putStringSet(@NonNull String key, Set<String> value) {
        putStringSet(key, value, false);
    }

    public void putBoolean(@NonNull String key, boolean value) {
        putBoolean(key, value, false);
    }

    public void putFloat(@NonNull String key, float value) {
        putFloat(key, value, false);
    }

    public void putLong(@NonNull String key, long value) {
        putLong(key, value, false);
    }

    public void putInt(@NonNull String key, int value) {
        putInt(key, value, false);
    }

    public void removeKey(@NonNull String key) {
        removeKey(key, false);
    }

    public void clearAll() {
        clearAll(false);
    }

    public boolean contains(@NonNull String key) {
        return prefs.contains(key);
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    /**
     * A missing key reads as false.
     */
    public boolean getBoolean(@NonNull String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * A missing key reads as -1, so a stored -1 cannot be told apart from an absent key; the int
     * and long getters below behave the same.
     */
    public float getFloat(@NonNull String key) {
        return getFloat(key, -1f);
    }

    public float getFloat(@NonNull String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    public int getInt(@NonNull String key) {
        return getInt(key, -1);
    }

    public int getInt(@NonNull String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(@NonNull String key) {
        return getLong(key, -1L);
    }

    public long getLong(@NonNull String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    /**
     * commit writes synchronously and its boolean result is not returned to the caller; apply
     * queues the write instead.
     */
    public void putLong(@NonNull String key, long value, boolean isCommit) {
        if (isCommit) {
            prefs.edit().putLong(key, value).commit();
        } else {
            prefs.edit().putLong(key, value).apply();
        }
    }

    /**
     * A missing key yields an empty string.
     */
    public String getString(@NonNull String key) {
        return getString(key, "");
    }

    public String getString(@NonNull String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * The default is the shared immutable empty set, so a caller cannot add to the result when the
     * key is absent.
     */
    public Set<String> getStringSet(@NonNull String key) {
        return getStringSet(key, Collections.<String>emptySet());
    }

    public Set<String> getStringSet(@NonNull String key, Set<String> defaultValue) {
        return prefs.getStringSet(key, defaultValue);
    }

    public void putString(@NonNull String key, String value, boolean isCommit) {
        if (isCommit) {
            prefs.edit().putString(key, value).commit();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    public void putStringSet(@NonNull String key, Set<String> value, boolean isCommit) {
        if (isCommit) {
            prefs.edit().putStringSet(key, value).commit();
        } else {
            prefs.edit().putStringSet(key, value).apply();
        }
    }

    public void putBoolean(@NonNull String key, boolean value, boolean isCommit) {
        if (isCommit) {
            prefs.edit().putBoolean(key, value).commit();
        } else {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public void removeKey(@NonNull String key, boolean isCommit) {
        if (isCommit) {
            prefs.edit().remove(key).commit();
        } else {
            prefs.edit().remove(key).apply();
        }
    }

    /**
     * Removes every key in this preferences file only, not in other cached files.
     */
    public void clearAll(boolean isCommit) {
        if (isCommit) {
            prefs.edit().clear().commit();
        } else {
            prefs.edit().clear().apply();
        }
    }

    public void putFloat(@NonNull String key, float value, boolean isCommit) {
        if (isCommit) {
            prefs.edit().putFloat(key, value).commit();
        } else {
            prefs.edit().putFloat(key, value).apply();
        }
    }

    public void putInt(@NonNull String key, int value, boolean isCommit) {
        if (isCommit) {
            prefs.edit().putInt(key, value).commit();
        } else {
            prefs.edit().putInt(key, value).apply();
        }
    }

    /**
     * True for null, empty and whitespace-only strings: "  " gives true, " a" gives false.
     */
    public static boolean isBlank(String s) {
        if (s == null) {
            return true;
        }
        int len = s.length();
        for (int i = 0; i < len; i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
