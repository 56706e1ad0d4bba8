/*
 * Shows one horizontal progress dialog at a time, updates its value and dismisses it, all through
 * one static field.
 */
package com.lorderen.trackbase.link;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 下载进度弹窗（同一时间只有一个）
 */
public final class ProgressHelper {

    private static ProgressDialog dialog;

    public static void showDialog(Activity activity, String title, boolean cancelable) {
        // Closes any earlier dialog so only the newest one stays on screen.
        dismissDialog();
        dialog = new ProgressDialog(activity);
        dialog.setTitle(title);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // With a maximum of 100, values passed to setProgressValue are percentages.
        dialog.setMax(100);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void setProgressValue(int value) {
        // Updates that arrive after dismissal are ignored.
        if (dialog != null) {
            dialog.setProgress(value);
        }
    }

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
