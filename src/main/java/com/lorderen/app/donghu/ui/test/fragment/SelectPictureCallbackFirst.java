package com.lorderen.app.donghu.ui.test.fragment;

import com.lorderen.trackbase.permission.PermissionCallbackDefaults;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * Permission callback for the camera step of picture selection; a grant is forwarded to the
 * fragment's camera handler.
 */
public final class SelectPictureCallbackFirst implements OnPermissionCallback {

    public final TestUIFragment fragment;

    public SelectPictureCallbackFirst(TestUIFragment testUIFragment) {
        this.fragment = testUIFragment;
    }

    @Override
    public final void onGranted(List list, boolean allGranted) {
        TestUIFragment$selectPicture$1.onCameraPermissionResult(this.fragment, list, allGranted);
    }

    // Falls back to the shared default handling for denied permissions
    @Override
    public void onDenied(List list, boolean doNotAskAgain) {
        PermissionCallbackDefaults.onDenied(this, list, doNotAskAgain);
    }
}
