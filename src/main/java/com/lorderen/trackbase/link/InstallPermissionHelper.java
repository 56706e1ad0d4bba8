/*
 * Checks whether the app may post notifications and opens the system notification settings page
 * for this app.
 */
package com.lorderen.trackbase.link;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

/**
 * 更新包后台下载需要通知权限：检查与打开应用通知设置
 */
public final class InstallPermissionHelper {

    public static boolean isGranted(Activity activity) {
        return NotificationPermissions.areNotificationsEnabled2(activity);
    }

    public static void openSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // Names the app whose notification settings page is opened.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }
}
