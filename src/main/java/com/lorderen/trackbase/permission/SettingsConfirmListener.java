/*
 * Go-to-settings button: it closes the dialog and opens the system permission page for the
 * binder's permissions list, and SettingsPageCallback handles the return from that page.
 */
package com.lorderen.trackbase.permission;

import android.view.View;

import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.CustomDialog;

public class SettingsConfirmListener implements View.OnClickListener {

    public final SettingsDialogBinder binder;
    public final CustomDialog dialog;

    public SettingsConfirmListener(SettingsDialogBinder binder, CustomDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        XXPermissions.startPermissionActivity(binder.activity, binder.permissions,
                new SettingsPageCallback(this));
    }
}
