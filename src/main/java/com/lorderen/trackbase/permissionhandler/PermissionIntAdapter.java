package com.lorderen.trackbase.permissionhandler;

import com.lorderen.trackbase.channel.Channel;
import com.baseflow.permissionhandler.d;

/**
 * Passes each int received through a straight to the channel as a success result, unchanged.
 */
public final class PermissionIntAdapter implements d.a {
    public final Channel.Result callback;

    public PermissionIntAdapter(Channel.Result callback) {
        this.callback = callback;
    }

    @Override
    public final void a(int status) {
        this.callback.success(status);
    }
}
