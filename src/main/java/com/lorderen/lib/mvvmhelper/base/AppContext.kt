/*
 * The property and the function both return the process Application from Utils.getApp().
 */
package com.lorderen.lib.mvvmhelper.base

import android.app.Application
import com.blankj.utilcode.util.Utils

/**
 * 全局 Application（应用不调用初始化，这里取当前进程的 Application）
 */
val appContext: Application
    get() = Utils.getApp()

fun appContext(): Application = Utils.getApp()
