package com.lorderen.trackbase.request

import android.app.Activity
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import io.flutter.embedding.engine.FlutterEngine

/**
 * 经 FlutterBoost 打开 Flutter 页面，并提供当前页面与 Flutter 引擎
 */
class RequestDispatcher private constructor() {

    /**
     * Copies params into a new HashMap because the route options take a HashMap. Later changes to
     * the request's map don't reach the opened page.
     */
    fun dispatch(request: Request) {
        FlutterBoost.instance().open(
            FlutterBoostRouteOptions.Builder().pageName(request.name).arguments(HashMap(request.params)).build()
        )
    }

    fun currentActivity(): Activity = FlutterBoost.instance().currentActivity()

    fun getEngine(): FlutterEngine = FlutterBoost.instance().engine

    companion object {
        private val INSTANCE = RequestDispatcher()

        /**
         * instance() and getInstance() return the same object.
         */
        @JvmStatic
        fun instance() = INSTANCE

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
