package com.lorderen.trackbase.permissionhandler;

import com.lorderen.trackbase.channel.Channel;

/**
 * Passes each boolean received through a straight to the channel as a success result, unchanged.
 */
public final class PermissionBoolCallbackAdapter implements com.baseflow.permissionhandler.a.a_2 {
    public final Channel.Result callback;

    public PermissionBoolCallbackAdapter(Channel.Result callback) {
        this.callback = callback;
    }

    @Override
    public final void a(boolean value) {
        this.callback.success(value);
    }
}
