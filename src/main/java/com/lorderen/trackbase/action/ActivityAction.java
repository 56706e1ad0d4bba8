/*
 * Lets anything that supplies a Context find the Activity behind it.
 */
package com.lorderen.trackbase.action;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Activity 相关意图
 */
public interface ActivityAction {

    /**
     * 获取 Context
     */
    Context getContext();

    /**
     * 获取 Activity：沿着 ContextWrapper 向下找，找不到返回 null
     */
    default Activity getActivity() {
        Context context = getContext();
        // Unwraps ContextWrapper layers until an Activity is met. A context chain with no
        // Activity, such as the application context, ends at a non-wrapper base and yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
