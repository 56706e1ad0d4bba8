package com.lorderen.trackbase.permissionhandler;

import com.lorderen.trackbase.channel.Channel;
import com.baseflow.permissionhandler.PermissionManager;

/**
 * Passes each int status received through a straight to the channel as a success result,
 * unchanged, completing the reply.
 */
public final class PermissionIntCallbackAdapter implements PermissionManager.a {
    public final Channel.Result callback;

    public PermissionIntCallbackAdapter(Channel.Result callback) {
        this.callback = callback;
    }

    @Override
    public final void a(int status) {
        this.callback.success(status);
    }
}
