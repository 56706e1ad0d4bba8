/*
 * Cancel button of the go-to-settings dialog: it only closes the dialog, so the caller's callback
 * receives nothing more from this dialog.
 */
package com.lorderen.trackbase.permission;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;

public class SettingsCancelListener implements View.OnClickListener {

    public final SettingsDialogBinder binder;
    public final CustomDialog dialog;

    public SettingsCancelListener(SettingsDialogBinder binder,
                                  CustomDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
