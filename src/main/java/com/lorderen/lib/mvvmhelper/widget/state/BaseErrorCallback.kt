/*
 * Error state built from layout_base_error; a tap anywhere on it goes to the reload listener.
 */
package com.lorderen.lib.mvvmhelper.widget.state

import com.lorderen.lib.mvvmhelper.R
import com.lorderen.lib.mvvmhelper.loadsir.callback.Callback

/**
 * 页面没有给出自己的状态布局时使用的默认布局
 */
class BaseErrorCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_base_error
}
