/*
 * Binds the rationale dialog that PermissionRationaleInterceptor shows when it does not use the
 * top popup. It fills the title, message and button texts from string resources and attaches the
 * confirm and cancel listeners. It carries the request context: the activity, the full and
 * still-denied permission lists, the interceptor and the callback, so those listeners can launch
 * or decline the request later.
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

public class RationaleDialogBinder extends OnBindView<CustomDialog> {

    public final String description;
    public final Activity activity;
    /**
     * Full requested list; RationaleConfirmListener launches the request with a copy of it.
     */
    public final List permissions;
    public final OnPermissionCallback callback;
    /**
     * Only the permissions not yet granted when the request began; RationaleCancelListener reports
     * these as denied.
     */
    public final List deniedPermissions;
    public final PermissionRationaleInterceptor interceptor;

    public RationaleDialogBinder(final PermissionRationaleInterceptor interceptor, int layoutId, final String desc, Activity activity, final List allPermissions,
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
        tvTitle.setText(StringUtils.getString(R.string.common_permission_description));
        tvMessage.setText(description);
        btnOk.setText(StringUtils.getString(R.string.common_permission_granted));
        btnCancel.setText(StringUtils.getString(R.string.common_permission_denied));

        // Both listeners receive the dialog passed to onBind so that they dismiss it before
        // acting.
        btnOk.setOnClickListener(new RationaleConfirmListener(this, dialog));

        btnCancel.setOnClickListener(new RationaleCancelListener(this, dialog));
    }
}
