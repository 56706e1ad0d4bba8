/*
 * Confirm button of the rationale dialog: it closes the dialog, then starts the system request for
 * the full permission list. Results are routed back through the same interceptor and the caller's
 * callback.
 */
package com.lorderen.trackbase.permission;

import android.view.View;

import com.hjq.permissions.PermissionFragment;
import com.kongzue.dialogx.dialogs.CustomDialog;

import java.util.ArrayList;

public class RationaleConfirmListener implements View.OnClickListener {
    public final RationaleDialogBinder binder;
    public final CustomDialog dialog;

    public RationaleConfirmListener(RationaleDialogBinder binder, CustomDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        PermissionFragment.launch(binder.activity, new ArrayList(binder.permissions),binder.interceptor, binder.callback);
    }
}
