package com.lorderen.trackbase.analytics

import android.util.Log
import org.json.JSONObject

/**
 * 埋点门面：隐私同意后初始化，之后的事件按名称与属性记录（写入日志）；初始化前的事件不记录
 */
class Analytics private constructor() {

    var started = false
        private set

    fun init(debug: Boolean) {
        started = true
        Log.d("Analytics", "init debug=$debug")
    }

    fun track(event: String, properties: JSONObject) {
        if (!started) return
        Log.d("Analytics", "$event $properties")
    }

    companion object {
        private val INSTANCE = Analytics()

        @JvmStatic
        fun instance(): Analytics = INSTANCE
    }
}
