/*
 * Turns a list of Android permission strings into user-facing label text loaded from string
 * resources. collectPermissionLabels maps each permission to a label, merging related permissions
 * into one group label and dropping unknown ones and ones the running API level does not show. It
 * keeps each label once, in first-seen order. joinPermissionNames then joins the labels into one
 * string, falling back to an unknown-permission label when nothing is left, and
 * describePermissions chains the two. The class keeps no state: each result depends only on the
 * arguments, the context's resources and Build.VERSION.SDK_INT.
 */
package com.lorderen.trackbase.permission;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.lorderen.app.donghu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：
 * 1. 这是权限名称文案转换类。
 * 2. 主要负责把底层权限常量，转换成适合展示给用户看的权限名称文案。
 */
public final class PermissionDescriber {

    /**
     * Example: [CAMERA, RECORD_AUDIO, CAMERA] yields the camera label, then '、', then the
     * microphone label. The context must be non-null here, because when no label survives the
     * unknown-permission text is read from it.
     */
    public static String describePermissions(Context context, List<String> permissions) {
        return joinPermissionNames(context, collectPermissionLabels(context, permissions));
    }

    /**
     * Joins labels in list order with the ideographic comma '、' and no spaces, so [A, B, C]
     * becomes 'A、B、C' and a single label comes back unchanged. A null or empty list returns the
     * common_permission_unknown string rather than an empty string.
     */
    public static String joinPermissionNames(Context context, List<String> permissionNames) {
        if (permissionNames == null || permissionNames.isEmpty()) {
            return context.getString(R.string.common_permission_unknown);
        }
        StringBuilder builder = new StringBuilder();
        for (String label : permissionNames) {
            // The separator goes only between labels because the first append sees an empty
            // builder; an empty first label leaves the builder empty, so the next label is also
            // appended without a separator.
            if (builder.length() == 0) {
                builder.append(label);
            } else {
                builder.append("、").append(label);
            }
        }
        return builder.toString();
    }

    /**
     * Returns a new mutable list, empty when context or permissions is null, so callers never get
     * null back. Elements must be non-null, because switching on a null String throws
     * NullPointerException. A label is added only if an equal string is not already present, which
     * collapses groups: [READ_CALENDAR, WRITE_CALENDAR, CAMERA] gives [calendar, camera]. Labels
     * are ordered by the first permission that produced them.
     */
    @NonNull
    public static List<String> collectPermissionLabels(Context context, List<String> permissions) {
        List<String> permissionNames = new ArrayList<>();
        if (context == null) {
            return permissionNames;
        }
        if (permissions == null) {
            return permissionNames;
        }
        for (String permission : permissions) {
            // Each case group resolves one label through context.getString, so the text follows
            // that context's resource configuration. A permission string with no case falls to
            // default and adds nothing.
            switch (permission) {
                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR": {
                    String name = context.getString(R.string.common_permission_calendar);
                    if (!permissionNames.contains(name)) {
                        permissionNames.add(name);
                    }
                    break;
                }
                case "android.permission.CAMERA": {
                    String name = context.getString(R.string.common_permission_camera);
                    if (!permissionNames.contains(name)) {
                        permissionNames.add(name);
                    }
                    break;
                }
                // GET_ACCOUNTS is shown under the contacts label together with the two contacts
                // permissions.
                case "android.permission.READ_CONTACTS":
                case "android.permission.WRITE_CONTACTS":
                case "android.permission.GET_ACCOUNTS": {
                    String name = context.getString(R.string.common_permission_contacts);
                    if (!permissionNames.contains(name)) {
                        permissionNames.add(name);
                    }
                    break;
                }
                // All six phone-related permissions, the voicemail one included, share the phone
                // label and so appear at most once.
                case "android.permission.READ_PHONE_STATE":
                case "android.permission.CALL_PHONE":
                case "android.permission.USE_SIP":
                case "android.permission.READ_PHONE_NUMBERS":
                case "android.permission.ANSWER_PHONE_CALLS":
                case "com.android.voicemail.permission.ADD_VOICEMAIL": {
                    String name = context.getString(R.string.common_permission_phone);
                    if (!permissionNames.contains(name)) {
                        permissionNames.add(name);
                    }
                    break;
                }
                case "android.permission.READ_CALL_LOG":
                case "android.permission.WRITE_CALL_LOG":
                case "android.permission.PROCESS_OUTGOING_CALLS": {
                    // From Android Q (API 29) the call-log permissions get their own label; below
                    // it they reuse the phone label. So [CALL_PHONE, READ_CALL_LOG] shows one
                    // phone label on API 28, and phone plus call logs on API 29.
                    String name = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                            context.getString(R.string.common_permission_call_logs) :
                            context.getString(R.string.common_permission_phone);
                    if (!permissionNames.contains(name)) {
                        permissionNames.add(name);
                    }
                    break;
                }
                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_BACKGROUND_LOCATION": {
                    String name;
                    // The background label is picked only on API 29+ when the whole input has
                    // neither fine nor coarse location, that is, when background location is
                    // requested alone. Example: [ACCESS_BACKGROUND_LOCATION] on API 30 gives the
                    // background label. [ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION] gives
                    // the plain location label once, since both cases resolve to it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                            !permissions.contains("android.permission.ACCESS_FINE_LOCATION") &&
                            !permissions.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                        name = context.getString(R.string.common_permission_location_background);
                    } else {
                        name = context.getString(R.string.common_permission_location);
                    }
                    if (!permissionNames.contains(name)) {
                        permissionNames.add(name);
                    }
                    break;
                }
                // Every SMS and MMS read, receive and send permission collapses into the one SMS
                // label.
                case "android.permission.READ_SMS":
                case "android.permission.RECEIVE_SMS":
                case "android.permission.RECEIVE_WAP_PUSH":
                case "android.permission.RECEIVE_MMS":
                case "android.permission.SEND_SMS": {
                    String name = context.getString(R.string.common_permission_sms);
                    if (!permissionNames.contains(name)) {
                        permissionNames.add(name);
                    }
                    break;
                }
                case "android.permission.RECORD_AUDIO": {
                    String name = context.getString(R.string.common_permission_microphone);
                    if (!permissionNames.contains(name)) {
                        permissionNames.add(name);
                    }
                    break;
                }
                case "android.permission.BODY_SENSORS":
                case "android.permission.BODY_SENSORS_BACKGROUND": {
                    String name;
                    // Same pattern as location: on API 33+ the background label is used only when
                    // BODY_SENSORS itself is absent from the input, as in
                    // [BODY_SENSORS_BACKGROUND] alone. With both present, each case resolves to
                    // the plain body-sensors label, so it appears once.
                    if (Build.VERSION.SDK_INT >= 33 &&
                            !permissions.contains("android.permission.BODY_SENSORS")) {
                        name = context.getString(R.string.common_permission_body_sensors_background);
                    } else {
                        name = context.getString(R.string.common_permission_body_sensors);
                    }
                    if (!permissionNames.contains(name)) {
                        permissionNames.add(name);
                    }
                    break;
                }
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE": {
                    String name = context.getString(R.string.common_permission_storage);
                    if (!permissionNames.contains(name)) {
                        permissionNames.add(name);
                    }
                    break;
                }
                case "android.permission.READ_MEDIA_IMAGES":
                case "android.permission.READ_MEDIA_VIDEO": {
                    // Below API 33 these media permissions add no label at all and vanish from the
                    // output; images and video share one label.
                    if (Build.VERSION.SDK_INT >= 33) {
                        String name = context.getString(R.string.common_permission_image_and_video);
                        if (!permissionNames.contains(name)) {
                            permissionNames.add(name);
                        }
                    }
                    break;
                }
                case "android.permission.READ_MEDIA_AUDIO": {
                    if (Build.VERSION.SDK_INT >= 33) {
                        String name = context.getString(R.string.common_permission_music_and_audio);
                        if (!permissionNames.contains(name)) {
                            permissionNames.add(name);
                        }
                    }
                    break;
                }
                case "android.permission.MANAGE_EXTERNAL_STORAGE": {
                    // All-files access is labeled only on API 30+; below that the permission is
                    // dropped.
                    if (Build.VERSION.SDK_INT >= 30) {
                        String name = context.getString(R.string.common_permission_all_file_access);
                        if (!permissionNames.contains(name)) {
                            permissionNames.add(name);
                        }
                    }
                    break;
                }
                case "android.permission.REQUEST_INSTALL_PACKAGES": {
                    String name = context.getString(R.string.common_permission_install_unknown_apps);
                    if (!permissionNames.contains(name)) {
                        permissionNames.add(name);
                    }
                    break;
                }
                case "android.permission.POST_NOTIFICATIONS": {
                    if (Build.VERSION.SDK_INT >= 33) {
                        String name = context.getString(R.string.common_permission_post_notifications);
                        if (!permissionNames.contains(name)) {
                            permissionNames.add(name);
                        }
                    }
                    break;
                }
                case "android.permission.BLUETOOTH_SCAN":
                case "android.permission.BLUETOOTH_ADVERTISE":
                case "android.permission.BLUETOOTH_CONNECT": {
                    // The three Bluetooth permissions are labeled only on API 31+, and
                    // NEARBY_WIFI_DEVICES only on API 33+. Both resolve to the same nearby-devices
                    // label, so a request mixing them shows it once.
                    if (Build.VERSION.SDK_INT >= 31) {
                        String name = context.getString(R.string.common_permission_nearby_devices);
                        if (!permissionNames.contains(name)) {
                            permissionNames.add(name);
                        }
                    }
                    break;
                }
                case "android.permission.NEARBY_WIFI_DEVICES": {
                    if (Build.VERSION.SDK_INT >= 33) {
                        String name = context.getString(R.string.common_permission_nearby_devices);
                        if (!permissionNames.contains(name)) {
                            permissionNames.add(name);
                        }
                    }
                    break;
                }
                case "android.permission.SCHEDULE_EXACT_ALARM": {
                    String name = context.getString(R.string.common_permission_alarms_reminders);
                    if (!permissionNames.contains(name)) {
                        permissionNames.add(name);
                    }
                    break;
                }
                case "android.permission.ACCESS_MEDIA_LOCATION": {
                    // Media-location access is labeled only on API 29+.
                    if (Build.VERSION.SDK_INT >= 29) {
                        String name = context.getString(R.string.common_permission_access_media_location);
                        if (!permissionNames.contains(name)) {
                            permissionNames.add(name);
                        }
                    }
                    break;
                }
                case "android.permission.ACTIVITY_RECOGNITION": {
                    // Unlike the gated cases, activity recognition always yields a label; only the
                    // resource changes, the api30 text on API 30+ and the api29 text below.
                    String name = context.getString(Build.VERSION.SDK_INT >= 30 ?
                            R.string.common_permission_activity_recognition_api30 :
                            R.string.common_permission_activity_recognition_api29);
                    if (!permissionNames.contains(name)) {
                        permissionNames.add(name);
                    }
                    break;
                }
                // The remaining cases each map one permission string to one label with no
                // API-level condition.
                case "android.permission.ACCESS_NOTIFICATION_POLICY": {
                    String name = context.getString(R.string.common_permission_do_not_disturb_access);
                    if (!permissionNames.contains(name)) {
                        permissionNames.add(name);
                    }
                    break;
                }
                case "android.permission.SYSTEM_ALERT_WINDOW": {
                    String name = context.getString(R.string.common_permission_display_over_other_apps);
                    if (!permissionNames.contains(name)) {
                        permissionNames.add(name);
                    }
                    break;
                }
                case "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS": {
                    String name = context.getString(R.string.common_permission_ignore_battery_optimize);
                    if (!permissionNames.contains(name)) {
                        permissionNames.add(name);
                    }
                    break;
                }
                case "android.permission.WRITE_SETTINGS": {
                    String name = context.getString(R.string.common_permission_modify_system_settings);
                    if (!permissionNames.contains(name)) {
                        permissionNames.add(name);
                    }
                    break;
                }
                case "android.permission.BIND_VPN_SERVICE": {
                    String name = context.getString(R.string.common_permission_vpn);
                    if (!permissionNames.contains(name)) {
                        permissionNames.add(name);
                    }
                    break;
                }
                case "android.permission.PACKAGE_USAGE_STATS": {
                    String name = context.getString(R.string.common_permission_apps_with_usage_access);
                    if (!permissionNames.contains(name)) {
                        permissionNames.add(name);
                    }
                    break;
                }
                case "android.permission.NOTIFICATION_SERVICE": {
                    String name = context.getString(R.string.common_permission_allow_notifications);
                    if (!permissionNames.contains(name)) {
                        permissionNames.add(name);
                    }
                    break;
                }
                case "android.permission.PICTURE_IN_PICTURE": {
                    String name = context.getString(R.string.common_permission_picture_in_picture);
                    if (!permissionNames.contains(name)) {
                        permissionNames.add(name);
                    }
                    break;
                }
                case "com.android.permission.GET_INSTALLED_APPS": {
                    String name = context.getString(R.string.common_permission_get_installed_apps);
                    if (!permissionNames.contains(name)) {
                        permissionNames.add(name);
                    }
                    break;
                }
                case "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE": {
                    String name = context.getString(R.string.common_permission_allow_notifications_access);
                    if (!permissionNames.contains(name)) {
                        permissionNames.add(name);
                    }
                    break;
                }
                // Unrecognized strings add nothing. If every input lands here the list stays
                // empty, and describePermissions then shows the unknown-permission text.
                default:
                    break;
            }
        }
        return permissionNames;
    }
}
