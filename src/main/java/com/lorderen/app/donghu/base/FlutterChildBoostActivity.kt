/*
 * FlutterBoost container activity that keeps a light-mode status bar in the R.color._F6F7F9 colour
 * and lets FlutterBackEvent messages block the system back press. Those messages arrive over
 * EventBus between onCreate and onDestroy.
 */
package com.lorderen.app.donghu.base

import android.os.Build
import android.os.Bundle

import androidx.annotation.RequiresApi

import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.event.EventMessage
import com.blankj.utilcode.util.BarUtils
import com.idlefish.flutterboost.containers.FlutterBoostActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FlutterChildBoostActivity : FlutterBoostActivity() {

    /**
     * Starts true, so back works until a FlutterBackEvent says otherwise.
     */
    private var canBack = true

    override fun onBackPressed() {
        // When false, the back press is dropped entirely.
        if (canBack) {
            super.onBackPressed()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        BarUtils.setStatusBarColor(this, getColor(R.color._F6F7F9))
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, so events stop arriving before the container is
        // torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    public override fun onPostResume() {
        super.onPostResume()
        // Re-applied after the superclass work so this status bar styling is the last one set on
        // resume.
        BarUtils.setStatusBarColor(this, getColor(R.color._F6F7F9))
        BarUtils.setStatusBarLightMode(this, true)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    public override fun onUpdateSystemUiOverlays() {
        super.onUpdateSystemUiOverlays()
        // Same styling again after each overlay update done by the superclass.
        BarUtils.setStatusBarColor(this, getColor(R.color._F6F7F9))
        BarUtils.setStatusBarLightMode(this, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any?) {
        if (event is EventMessage.FlutterBackEvent) {
            // Other event types are ignored.
            canBack = event.canBack
        }
    }

}
