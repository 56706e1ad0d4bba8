/*
 * Ignores the broadcast's contents and posts the connectivity read at receive time to the default
 * EventBus, so subscribers to NetworkStatus get true or false on each change.
 */
package com.lorderen.app.donghu.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.NetworkUtils
import com.lorderen.app.donghu.event.EventMessage
import org.greenrobot.eventbus.EventBus

/**
 * 网络变化广播：把当前是否联网通过 EventBus 发给页面 (EventMessage.NetworkStatus)
 */
class NetworkBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        EventBus.getDefault().post(EventMessage.NetworkStatus(NetworkUtils.isConnected()))
    }
}
