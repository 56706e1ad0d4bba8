/*
 * Passes each boolean received through a straight to the channel as a success result, unchanged,
 * completing the pending reply.
 */
package com.lorderen.trackbase.permissionhandler;

import com.lorderen.trackbase.channel.Channel;
import com.baseflow.permissionhandler.PermissionManager;

public final class PermissionBoolAdapter implements PermissionManager.c {
    public final Channel.Result callback;

    public PermissionBoolAdapter(Channel.Result callback) {
        this.callback = callback;
    }

    @Override
    public final void a(boolean value) {
        this.callback.success(value);
    }
}
