package com.lorderen.trackbase.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * 注册网络变化广播
 */
public final class ReceiverRegistrar {

    /**
     * Listens for CONNECTIVITY_ACTION. The receiver must later be unregistered on the same
     * context.
     */
    public static void register(Context context, BroadcastReceiver receiver) {
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
