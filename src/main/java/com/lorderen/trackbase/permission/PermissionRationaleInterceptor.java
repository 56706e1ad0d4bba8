/*
 * Intercepts XXPermissions requests to explain each one and to react to the outcome. In portrait
 * with no pending special permission, it launches the request at once and, 300 ms later, shows a
 * top popup with the explanation if the request is still running. Otherwise it first shows a
 * rationale dialog, and that dialog's buttons launch or decline the request. The requesting flag,
 * set at launch and cleared in finishPermissionRequest, ties the delayed popup to the live
 * request. Results go to the caller's callback, and permanent denials lead to a guide screen or a
 * settings dialog.
 */
package com.lorderen.trackbase.permission;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorderen.app.donghu.R;
import com.lorderen.trackbase.guide.PermissionGuide;
import com.lorderen.trackbase.toast.ToastUtils2;
import com.blankj.utilcode.util.ColorUtils;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.PermissionFragment;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 权限申请拦截器
 */
public final class PermissionRationaleInterceptor implements IPermissionInterceptor {

    /**
     * Main-looper handler for the delayed description popup; because it is static, every
     * interceptor instance shares it.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /** 场景 */
    public String scene;

    /** 仅用于标识当前状态是否正在申请权限 */
    public boolean requesting;
    /** 动态权限描述弹窗 */
    public PopupWindow descPopup;

    public PermissionRationaleInterceptor() {
    }

    /**
     * scene picks the wording for storage and camera requests from "kefu", "avatar" and "scan";
     * any other value, or null, keeps the generic message.
     */
    public PermissionRationaleInterceptor(String scene) {
        this.scene = scene;
    }
    @Override
    public void launchPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, @Nullable OnPermissionCallback callback) {
        requesting = true;
        // Only permissions that are still denied are named, so the message leaves out those
        // already granted in a mixed request.
        List<String> noPermissions = XXPermissions.getDenied(activity, allPermissions);
        String message = activity.getString(R.string.common_permission_message, PermissionDescriber.describePermissions(activity, noPermissions));
        // 场景化提示语
        if(allPermissions.contains(Permission.WRITE_EXTERNAL_STORAGE) || allPermissions.contains(Permission.READ_EXTERNAL_STORAGE) ) {
            if(TextUtils.equals(scene, "kefu")){
                message = PermissionDescriber.describePermissions(activity, noPermissions) + "访问相册或者文件，实现图片、文件上传功能用于客服疑问解答";
            }else if(TextUtils.equals(scene, "avatar")){
                message = PermissionDescriber.describePermissions(activity, noPermissions) + "访问相册，实现图片上传功能用于修改头像";
            }
        }else if(allPermissions.contains(Permission.ACCESS_COARSE_LOCATION) || allPermissions.contains(Permission.ACCESS_FINE_LOCATION)){
            message = PermissionDescriber.describePermissions(activity, noPermissions) + "用于寻找附近停车场和充电站";
        }else if(allPermissions.contains(Permission.CAMERA)){
            if(TextUtils.equals(scene, "scan")){
                message = PermissionDescriber.describePermissions(activity, noPermissions) + "访问相机，实现扫码功能";
            }else if(TextUtils.equals(scene, "avatar")){
                message = PermissionDescriber.describePermissions(activity, noPermissions) + "访问相机，实现拍摄功能用于修改头像";
            }
        }

        // 显示权限描述弹窗
        final String desc = message;
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView();
        boolean usePopupDesc = false;
        // 竖屏时使用顶部描述弹窗，否则使用对话框
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            usePopupDesc = true;
            for (String permission : allPermissions) {
                if (!XXPermissions.isSpecial(permission)) {
                    continue;
                }

                if (XXPermissions.isGranted(activity, permission)) {
                    continue;
                }

                // Android 11 以下不处理 MANAGE_EXTERNAL_STORAGE
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R &&
                        TextUtils.equals(Permission.MANAGE_EXTERNAL_STORAGE, permission)) {
                    continue;
                }

                usePopupDesc = false;
                break;
            }
        }

        // The 300 ms delay lets a request that finishes quickly clear requesting first, and
        // showDescriptionIfRequesting then shows nothing.
        if(usePopupDesc){
            // 没有待申请的特殊权限时，直接发起申请
            PermissionFragment.launch(activity, new ArrayList<>(allPermissions), this, callback);
            // 延迟300毫秒显示权限描述弹窗
            MAIN_HANDLER.postDelayed(() -> showDescriptionIfRequesting(activity, content, desc), 300);
        }else {
            // In dialog mode nothing is launched yet: RationaleConfirmListener starts the request,
            // and RationaleCancelListener reports the still-denied list as denied.
            CustomDialog.show(new RationaleDialogBinder(this, R.layout.widget_alert_dialog, desc, activity, allPermissions, callback, noPermissions))
                    .setCancelable(false).setMaskColor(ColorUtils.getColor(R.color.dialog_mask)).show(activity);
        }
    }

    /**
     * 完成权限请求
     */
    @Override
    public void finishPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, boolean skipRequest, @Nullable OnPermissionCallback callback) {
        // requesting is cleared before the dismissal so that a popup still queued on MAIN_HANDLER
        // does not appear after the request ends.
        requesting = false;
        dismissDescriptionPopup();
    }

    /**
     * 回调给授权结果
     */
    @Override
    public void grantedPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull List<String> grantedPermissions, boolean allGranted, @Nullable OnPermissionCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onGranted(grantedPermissions, allGranted);
    }

    /**
     * 回调给拒绝权限结果
     */
    @Override
    public void deniedPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull List<String> deniedPermissions, boolean never, @Nullable OnPermissionCallback callback) {
        // The caller is told first; the hints below are shown in addition, whether or not a
        // callback exists.
        if (callback != null) {
            callback.onDenied(deniedPermissions, never);
        }

        // never marks a permanent denial. A lone ACCESS_MEDIA_LOCATION gets only a toast.
        // Location, then camera, in the denied list opens the matching PermissionGuide screen, and
        // anything else gets the settings dialog.
        if (never) {
            // 如果当前被拒绝的只有媒体位置权限，则给用户显示一个提示的 Toast
            if (deniedPermissions.size() == 1 && Permission.ACCESS_MEDIA_LOCATION.equals(deniedPermissions.get(0))) {
                ToastUtils2.show(R.string.common_permission_media_location_hint_fail);
                return;
            }

            if (deniedPermissions.contains(Permission.ACCESS_COARSE_LOCATION)
                    || deniedPermissions.contains(Permission.ACCESS_FINE_LOCATION)) {
                PermissionGuide.getInstance().onLocationDenied(activity);
            }else if(deniedPermissions.contains(Permission.CAMERA)){
                PermissionGuide.getInstance().onCameraDenied(activity);
            }else {
                // 权限被永久拒绝了，则弹出一个前往设置页的对话框
                showManualPermissionDialog(activity, allPermissions, deniedPermissions, callback);
            }
            return;
        }

        // 只拒绝了一个后台权限时，给出专门的提示
        if (deniedPermissions.size() == 1) {
            String permission = deniedPermissions.get(0);
            String permissionName = null;

            // 获取系统中后台权限选项的文本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                permissionName = String.valueOf(activity.getPackageManager().getBackgroundPermissionOptionLabel());
            }

            if (TextUtils.isEmpty(permissionName)) {
                permissionName = activity.getString(R.string.common_permission_background_default_option_label);
            }

            if (Permission.ACCESS_BACKGROUND_LOCATION.equals(permission)) {
                ToastUtils2.show(activity.getString(R.string.common_permission_background_location_fail_hint, permissionName));
                return;
            }

            if (Permission.BODY_SENSORS_BACKGROUND.equals(permission)) {
                ToastUtils2.show(activity.getString(R.string.common_permission_background_sensors_fail_hint, permissionName));
                return;
            }
        }

        // 获取被拒绝权限的名称
        List<String> grantedPermissions = PermissionDescriber.collectPermissionLabels(activity, deniedPermissions);
        if (!grantedPermissions.isEmpty()) {
            // 提示哪些权限没有授权
            String deniedHint = activity.getString(R.string.common_permission_fail_assign_hint, PermissionDescriber.joinPermissionNames(activity, grantedPermissions));
            ToastUtils2.show(deniedHint );
            return;
        }

        ToastUtils2.show(activity.getString(R.string.common_permission_fail_hint));

    }


    /**
     * 弹出前往设置页授权的对话框
     */
    public final void showManualPermissionDialog(Activity activity, List<String> allPermissions,
                                            List<String> deniedPermissions, OnPermissionCallback callback) {
        // The dialog needs a live window, so a null, finishing or destroyed activity shows
        // nothing, and the caller gets no further call from here.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // 获取需要手动授予的权限名称
        List<String> assignPermissions = PermissionDescriber.collectPermissionLabels(activity, deniedPermissions);

        String message;
        if (!assignPermissions.isEmpty()) {
            message = activity.getString(R.string.common_permission_manual_assign_fail_hint,
                    PermissionDescriber.joinPermissionNames(activity, assignPermissions));
        } else {
            message = activity.getString(R.string.common_permission_manual_fail_hint);
        }

        // The binder receives the denied list in its permissions slot and the full request list in
        // its deniedPermissions slot. SettingsConfirmListener opens settings for the first, and
        // SettingsPageCallback reports the second.
        CustomDialog.show(new SettingsDialogBinder(this, R.layout.widget_alert_dialog, message, activity, deniedPermissions, callback, allPermissions))
                .setCancelable(false).setMaskColor(ColorUtils.getColor(R.color.dialog_mask)).show(activity);
    }

    /**
     * 关闭动态权限描述弹窗
     */
    public final void dismissDescriptionPopup() {
        // Does nothing when no popup was ever created or when it is already hidden.
        if (descPopup == null) {
            return;
        }

        if (!descPopup.isShowing()) {
            return;
        }

        descPopup.dismiss();
    }

    /**
     * 仍在申请权限时显示动态权限描述弹窗
     */
    private void showDescriptionIfRequesting(Activity activity, ViewGroup parent, String desc) {
        // Guards the delayed post, since the request may have finished, or the activity gone away,
        // during the 300 ms wait.
        if (!requesting) {
            return;
        }

        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        showDescriptionPopup(activity, parent, desc);
    }

    /**
     * 显示动态权限描述弹窗
     */
    public final void showDescriptionPopup(Activity activity, ViewGroup parent, String desc) {
        // The PopupWindow is built once per interceptor on first use and then reused; later calls
        // only replace its text and show it again at the top of the decor view.
        if (descPopup == null) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.permission_description_popup, parent, false);
            descPopup = new PopupWindow(activity);
            descPopup.setContentView(contentView);
            descPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            descPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            // 添加动画效果
            descPopup.setAnimationStyle(android.R.style.Animation_Dialog);
            descPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 设置可触摸
            descPopup.setTouchable(true);
            descPopup.setOutsideTouchable(true); // 允许外部点击消失
        }
        ((TextView) descPopup.getContentView().findViewById(R.id.tv_permission_description_message)).setText(desc);
        descPopup.showAtLocation(parent, Gravity.TOP, 0, 0);
    }
}
