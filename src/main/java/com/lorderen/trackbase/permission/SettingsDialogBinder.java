/*
 * Binds the go-to-settings dialog shown after a permanent denial. It sets the alert title, the
 * message built by the interceptor and the settings and decline button texts, then attaches
 * SettingsConfirmListener and SettingsCancelListener. Its fields hold the request context those
 * listeners read.
 */
package com.lorderen.trackbase.permission;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorderen.app.donghu.R;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.util.List;

public class SettingsDialogBinder extends OnBindView<CustomDialog>{
    public final String description;
    public final Activity activity;
    /**
     * As filled by showManualPermissionDialog, this holds the denied permissions, the list the
     * settings page is opened for.
     */
    public final List permissions;
    public final OnPermissionCallback callback;
    /**
     * As filled by showManualPermissionDialog, this holds the full requested list, which
     * SettingsPageCallback reports on a grant.
     */
    public final List deniedPermissions;
    public final PermissionRationaleInterceptor interceptor;

    public SettingsDialogBinder(final PermissionRationaleInterceptor interceptor, int layoutId, final String desc, Activity activity, final List allPermissions,
                                OnPermissionCallback callback, final List noPermissions) {
        super(layoutId);
        this.interceptor = interceptor;
        this.description = desc;
        this.activity = activity;
        this.permissions = allPermissions;
        this.callback = callback;
        this.deniedPermissions = noPermissions;
    }

    @Override
    public void onBind(CustomDialog dialog, View v) {
        TextView tvTitle = v.findViewById(R.id.tv_title);
        TextView tvMessage = v.findViewById(R.id.tv_message);
        Button btnOk = v.findViewById(R.id.btn_ok);
        Button btnCancel = v.findViewById(R.id.btn_cancel);
        tvTitle.setText(StringUtils.getString(R.string.common_permission_alert));
        tvMessage.setText(description);
        btnOk.setText(StringUtils.getString(R.string.common_permission_goto_setting_page));
        btnCancel.setText(StringUtils.getString(R.string.common_permission_denied));

        btnOk.setOnClickListener(new SettingsConfirmListener(this, dialog));

        btnCancel.setOnClickListener(new SettingsCancelListener(this, dialog));
    }
}
