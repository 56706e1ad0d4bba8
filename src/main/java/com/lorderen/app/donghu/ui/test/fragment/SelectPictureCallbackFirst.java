/*
 * Permission callback that sends a grant result to the fragment's camera launcher and leaves
 * denials to the interface's default handling.
 */
package com.lorderen.app.donghu.ui.test.fragment;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public final class SelectPictureCallbackFirst implements OnPermissionCallback {

    public final TestUIFragment fragment;

    public SelectPictureCallbackFirst(TestUIFragment testUIFragment) {
        this.fragment = testUIFragment;
    }

    @Override
    public final void onGranted(List list, boolean allGranted) {
        // Passes the granted list and the all-granted flag through unchanged, so the fragment
        // decides what to do when the flag is false.
        this.fragment.launchCamera(list, allGranted);
    }

    // Falls back to the shared default handling for denied permissions
    @Override
    public void onDenied(List list, boolean doNotAskAgain) {
        OnPermissionCallback.super.onDenied(list, doNotAskAgain);
    }
}
