/*
 * Forwards a granted storage-permission result, with the granted list and all-granted flag, to
 * FlutterEventUtils along with the channel result it should answer.
 */
package com.lorderen.trackbase.permission;

import com.lorderen.app.donghu.utils.flutter_event.FlutterEventUtils;
import com.lorderen.trackbase.channel.Channel;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public final class FlutterStoragePermissionCallback implements OnPermissionCallback {
    /**
     * The pending channel reply; FlutterEventUtils decides what is sent back.
     */
    public final Channel.Result callback;

    public FlutterStoragePermissionCallback(Channel.Result callback) {
        this.callback = callback;
    }

    @Override
    public final void onGranted(List<String> list, boolean allGranted) {
        FlutterEventUtils.onGrantedStorage(this.callback, list, allGranted);
    }
}
