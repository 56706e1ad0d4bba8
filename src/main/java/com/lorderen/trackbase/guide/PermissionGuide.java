/*
 * Singleton that shows a custom dialog saying location or camera permission is off. Confirm
 * dismisses the dialog and opens the system permission settings through XXPermissions; cancel only
 * dismisses it.
 */
package com.lorderen.trackbase.guide;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lorderen.app.donghu.R;

import java.util.Collections;

/**
 * 权限被永久拒绝后，引导用户去设置页开启定位 / 相机权限
 */
public final class PermissionGuide {

    private static final PermissionGuide INSTANCE = new PermissionGuide();

    public static PermissionGuide getInstance() {
        return INSTANCE;
    }

    public void onLocationDenied(Activity activity) {
        show(activity, "定位权限已关闭，请前往设置开启，用于寻找附近停车场和充电站", Permission.ACCESS_FINE_LOCATION);
    }

    public void onCameraDenied(Activity activity) {
        show(activity, "相机权限已关闭，请前往设置开启，用于扫码功能", Permission.CAMERA);
    }

    private void show(Activity activity, String message, String permission) {
        // Returns without showing anything when the activity is null, finishing or destroyed,
        // since a dialog cannot attach to a window that is going away.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The builder below makes the dialog non-cancelable, so back and outside taps do nothing
        // and the user must press one of the two buttons.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.widget_alert_dialog) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                ((TextView) v.findViewById(R.id.tv_title)).setText(R.string.common_permission_alert);
                ((TextView) v.findViewById(R.id.tv_message)).setText(message);
                // Both buttons get new labels here, replacing the layout's text with
                // go-to-settings and denied.
                Button btnOk = v.findViewById(R.id.btn_ok);
                Button btnCancel = v.findViewById(R.id.btn_cancel);
                btnOk.setText(R.string.common_permission_goto_setting_page);
                btnCancel.setText(R.string.common_permission_denied);
                btnOk.setOnClickListener(view -> {
                    dialog.dismiss();
                    // Only the one denied permission is passed. The empty callback means nothing
                    // runs when the user comes back from settings, so the caller has to check the
                    // permission again itself.
                    XXPermissions.startPermissionActivity(activity, Collections.singletonList(permission), () -> {
                    });
                });
                btnCancel.setOnClickListener(view -> dialog.dismiss());
            }
        }).setCancelable(false).setMaskColor(ColorUtils.getColor(R.color.dialog_mask)).show(activity);
    }
}
