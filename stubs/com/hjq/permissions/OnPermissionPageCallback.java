// Stands in for XXPermissions (com.hjq.permissions, 16.x): the result of a visit to the app's settings page.
package com.hjq.permissions;

public interface OnPermissionPageCallback {

    /** every permission passed to startPermissionActivity is granted on return */
    void onGranted();

    default void onDenied() {
    }
}
