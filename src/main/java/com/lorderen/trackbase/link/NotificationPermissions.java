/*
 * Reports whether the app may post notifications. On Android O and later it asks
 * NotificationManager directly; on older releases it reads the post-notification app-op by
 * reflection on AppOpsManager, and a reflection failure counts as enabled. It keeps no state, so
 * calls need no order.
 */
package com.lorderen.trackbase.link;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotificationPermissions {

    public static final String CHECK_OP_NO_THROW_METHOD = "checkOpNoThrow";
    public static final String OP_POST_NOTIFICATION_FIELD = "OP_POST_NOTIFICATION";

    public static boolean areNotificationsEnabled2(Context context) {
        int SDK_INT = Build.VERSION.SDK_INT;
        if (SDK_INT >= Build.VERSION_CODES.O) {
            return context.getSystemService(NotificationManager.class).areNotificationsEnabled();
        } else {

            // Below Android O, read the notification app-op through reflection
            AppOpsManager appOpsMgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                // Both lookups below resolve by name at run time, so a wrong constant shows up
                // only as a caught exception on older devices.
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(
                        CHECK_OP_NO_THROW_METHOD,
                        int.class,
                        int.class,
                        String.class
                );
                Field opPostNotification = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION_FIELD);
                // Field.get ignores its argument for a static field such as this constant, so
                // Integer.class is never read; the boxed result is unboxed by the cast.
                int value = (int) opPostNotification.get(Integer.class);
                // Only MODE_ALLOWED counts as enabled; any other mode, for example MODE_IGNORED,
                // gives false.
                return (int) checkOpNoThrowMethod.invoke(appOpsMgr, value, uid, pkg) == AppOpsManager.MODE_ALLOWED;
            } catch (ClassNotFoundException | NoSuchMethodException |
                     NoSuchFieldException | InvocationTargetException |
                     IllegalAccessException e) {
                e.printStackTrace();
                // When the check cannot run, callers see notifications as enabled. Exceptions
                // outside this list, such as a failed cast, still propagate.
                return true;
            }

        }
    }

}
