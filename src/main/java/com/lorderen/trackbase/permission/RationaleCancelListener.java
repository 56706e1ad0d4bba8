/*
 * Cancel button of the rationale dialog: it closes the dialog and reports the binder's
 * still-denied permissions to the caller as denied, with never false, without launching any
 * request.
 */
package com.lorderen.trackbase.permission;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;

public class RationaleCancelListener implements View.OnClickListener {
    public final RationaleDialogBinder binder;
    public final CustomDialog dialog;

    public RationaleCancelListener(RationaleDialogBinder binder, CustomDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (binder.callback == null) {
            return;
        }
        binder.callback.onDenied(binder.deniedPermissions, false);
    }
}
