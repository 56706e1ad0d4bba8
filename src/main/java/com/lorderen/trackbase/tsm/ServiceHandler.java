/*
 * Turns the connection messages posted by TsmServiceConnection into client notifications. Message
 * 0 notifies connected and message 1 notifies disconnected. Any other message returns false, so
 * the Handler falls back to its own handleMessage.
 */
package com.lorderen.trackbase.tsm;

import android.os.Handler;
import android.os.Message;

/**
 * handler of the service connected or disconnected.
 *
 */
public final class ServiceHandler implements Handler.Callback {
    public final TsmServiceClient service;

    public ServiceHandler(TsmServiceClient service) {
        this.service = service;
    }

    @Override
    public final synchronized boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                TsmServiceClient.notifyConnected();
                return true;
            case 1:
                TsmServiceClient.notifyDisconnected();
                return true;
            default:
                return false;
        }
    }
}
