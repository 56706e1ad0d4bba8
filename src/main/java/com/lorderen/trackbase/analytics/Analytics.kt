/*
 * Singleton that gates custom events behind init: track does nothing until init has run, and after
 * that it forwards events to TrackInsideManager.
 */
package com.lorderen.trackbase.analytics

import com.lorderen.app.donghu.api.NetHttpClient
import com.lorderen.app.tracking.sdk.open.TrackInsideManager
import com.lorderen.lib.mvvmhelper.base.appContext
import com.lorderen.trackbase.config3.AppConfig
import org.json.JSONObject

/**
 * 埋点门面：隐私同意后初始化埋点 SDK（上报到服务地址设置 donghu.base.url 下的 sa），之后的事件交给 SDK 记录并上报；初始化前的事件不记录
 */
class Analytics private constructor() {

    var started = false
        private set

    fun init(debug: Boolean) {
        started = true
        // No separator is added before "sa", so the base URL needs a trailing slash. For example,
        // a base ending in "/api/" gives ".../api/sa".
        TrackInsideManager.getInstance().init(appContext, System.getProperty(NetHttpClient.BASE_URL_SETTING, AppConfig.BASE_URL) + "sa",
            "donghu", "app", 0xFF, debug)
    }

    fun track(event: String, properties: JSONObject) {
        // Events sent before init are dropped, not queued.
        if (!started) return
        TrackInsideManager.getInstance().trackCustomEvent(event, properties)
    }

    companion object {
        private val INSTANCE = Analytics()

        @JvmStatic
        fun instance(): Analytics = INSTANCE
    }
}
