/*
 * Logs under one fixed tag. d and e turn any value, including null, into text with toString, and
 * debug forwards to d.
 */
package com.lorderen.lib.mvvmhelper.util

import android.util.Log

/**
 * 日志，统一 TAG
 */
object XLog {

    private const val TAG = "MvvmHelper"

    fun d(msg: Any?) {
        Log.d(TAG, msg.toString())
    }

    fun e(msg: Any?) {
        Log.e(TAG, msg.toString())
    }

    fun debug(msg: String) {
        d(msg)
    }
}
