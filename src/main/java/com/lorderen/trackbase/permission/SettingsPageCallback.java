/*
 * Handles the return from the system permission page. On success, it reports the binder's
 * deniedPermissions list to the caller as fully granted. A return without the grant is ignored,
 * and the caller hears nothing.
 */
package com.lorderen.trackbase.permission;

import com.hjq.permissions.OnPermissionPageCallback;

public class SettingsPageCallback implements OnPermissionPageCallback {
    public final SettingsConfirmListener listener;

    public SettingsPageCallback(SettingsConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGranted() {
        if (listener.binder.callback == null) {
            return;
        }
        listener.binder.callback.onGranted(listener.binder.deniedPermissions, true);
    }

    @Override
    public void onDenied() {
        // 从设置页返回但未授权时不做处理
    }
}
