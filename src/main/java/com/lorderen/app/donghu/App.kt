/*
 * Runs process-wide startup. Each process initializes the utility and dialog libraries, then
 * branches on its process name. Only the main process registers the context holder and the HTTP
 * client. Analytics and FlutterBoost start only when a stored privacy-agreement flag is true, and
 * FlutterBoost gets RouteHandler as its route delegate. The companion functions need no App
 * instance, so they can be called from anywhere in the process.
 */
package com.lorderen.app.donghu

import android.content.Context
import androidx.multidex.MultiDexApplication
import com.lorderen.app.donghu.utils.flutter_event.FlutterEventUtils
import com.lorderen.lib.mvvmhelper.base.appContext
import com.idlefish.flutterboost.FlutterBoost
import android.app.Application
import com.lorderen.trackbase.location2.SpUtils
import com.blankj.utilcode.util.Utils
import com.kongzue.dialogx.DialogX
import com.lorderen.app.donghu.api.NetHttpClient
import com.lorderen.trackbase.analytics.Analytics
import com.lorderen.trackbase.config3.AppConfig
import com.lorderen.trackbase.location2.AppContextHolder
import io.flutter.embedding.engine.FlutterEngine

class App : MultiDexApplication() {
    companion object {

        fun initAnalytics() {
            Analytics.instance().init(AppConfig.isDebugMode())
        }

        fun onEngineReady(engine: FlutterEngine) {
            // 这里可以做任何 engine 初始化之后需要做的工作
        }

        fun initFlutter() {
            // 注册路由代理，处理 flutter 到原生的跳转
            FlutterBoost.instance().setup(appContext, RouteHandler()) { onEngineReady(it) }
            FlutterEventUtils.init()
        }

    }

    override fun onCreate() {
        super.onCreate()

        Utils.init(this)
        DialogX.init(this)
        // region mainProcess & otherProcess
        val processName = Application.getProcessName()
        // The main process is named after the package, so a match means this is the app's primary
        // process.
        when (processName) {
            this.packageName -> {
                onMainProcessInit()
            }
            else -> {
                // A null process name skips the other-process setup entirely, and
                // onOtherProcessInit has an empty body anyway.
                processName?.let { onOtherProcessInit(it) }
            }
        }
        // endregion
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    /**
     * 主进程初始化
     */
    private fun onMainProcessInit() {
        AppContextHolder.setContext(this)
        NetHttpClient.init()
        val ok: Boolean = SpUtils.getInstance().getBoolean("PrivacyIsAgree")
        // When the flag is false, onCreate starts neither analytics nor FlutterBoost.
        if (ok) {
            initAnalytics()
            initFlutter()
        }
    }

    /**
     * 其他进程初始化
     */
    private fun onOtherProcessInit(processName: String) {
    }

}
