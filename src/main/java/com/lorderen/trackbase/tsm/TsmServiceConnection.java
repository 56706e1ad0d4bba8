/*
 * Receives the binding callbacks for the TSM service and records the bound state and the stub
 * interface on the client. It then posts message 0 or 1 to the client's handler, which
 * ServiceHandler turns into connect or disconnect notifications. The state is set before posting,
 * so the interface is already stored when message 0 is sent.
 */
package com.lorderen.trackbase.tsm;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * service connection
 */
public final class TsmServiceConnection implements ServiceConnection {
    public final TsmServiceClient service;

    public TsmServiceConnection(TsmServiceClient service) {
        this.service = service;
    }

    @Override
    public final synchronized void onServiceConnected(ComponentName name, IBinder service) {
        TsmServiceClient.setBound(this.service, true);
        TsmServiceClient.setTsmService(this.service, TsmService.Stub.asInterface(service));
        TsmServiceClient.getHandler(this.service).sendEmptyMessage(0);
    }

    @Override
    public final synchronized void onServiceDisconnected(ComponentName name) {
        TsmServiceClient.setBound(service, false);
        TsmServiceClient.setTsmService(service, null);
        TsmServiceClient.getHandler(service).sendEmptyMessage(1);
    }
}
