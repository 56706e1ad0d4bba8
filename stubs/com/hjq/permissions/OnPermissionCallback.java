// Stands in for XXPermissions (com.hjq.permissions, 16.x): the result of a permission request.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPermissionCallback {

    /** permissions: the granted ones; allGranted: every requested permission was granted */
    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    /** permissions: the denied ones; doNotAskAgain: at least one of them can no longer be asked for */
    default void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
    }
}
