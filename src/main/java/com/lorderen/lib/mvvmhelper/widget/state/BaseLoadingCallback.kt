/*
 * Loading state built from layout_base_loading. onReloadEvent returns true, so taps on it never
 * reach the reload listener.
 */
package com.lorderen.lib.mvvmhelper.widget.state

import android.content.Context
import android.view.View
import com.lorderen.lib.mvvmhelper.R
import com.lorderen.lib.mvvmhelper.loadsir.callback.Callback

/**
 * 页面没有给出自己的状态布局时使用的默认布局；加载中点击不触发重新加载
 */
class BaseLoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_base_loading

    override fun onReloadEvent(context: Context?, view: View?): Boolean = true
}
