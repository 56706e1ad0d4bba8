/*
 * Stores an Application in a static field so code without a Context, such as the location helpers,
 * can reach it.
 */
package com.lorderen.trackbase.location2;

import android.app.Application;

public final class AppContextHolder {

    public static Application context;

    public static Application getContext() {
        return context;
    }

    public static void setContext(Application context) {
        AppContextHolder.context = context;
    }
}
