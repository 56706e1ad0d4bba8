package com.lorderen.app.donghu

import android.content.Context
import androidx.multidex.MultiDexApplication
import com.lorderen.app.donghu.utils.flutter_event.FlutterEventUtils
import com.lorderen.lib.mvvmhelper.base.appContext
import com.idlefish.flutterboost.FlutterBoost
import com.lorderen.trackbase.q6.b
import com.lorderen.trackbase.r8.l
import com.lorderen.trackbase.u8.d
import com.lorderen.trackbase.u9.o0
import io.flutter.embedding.engine.FlutterEngine

class App : MultiDexApplication() {
    companion object {

        fun initAnalytics() {
            com.lorderen.trackbase.ob.b.c()
                    .e(com.lorderen.trackbase.z3.a.a.j())
                    .c("1", "3", "2")
                    .o(com.lorderen.trackbase.tb.a.a("app", com.lorderen.trackbase.t3.b())
                            .b("1")
                            .b("2")
                            .b("3")
                            .c())
        }

        fun onEngineReady(engine: FlutterEngine) {
            // 这里可以做任何 engine 初始化之后需要做的工作
        }

        fun initFlutter() {
            // 注册路由代理，处理 flutter 到原生的跳转
            FlutterBoost.instance().setup(appContext, RouteHandler()) { onEngineReady(it) }
            // Event bridging is set up after the route handler is registered.
            FlutterEventUtils.init()
            b.a.d()
        }

    }

    override fun onCreate() {
        super.onCreate()

        // Runs in every process, before the process check.
        l.a.b(this, com.lorderen.trackbase.z3.a.a.j())
        // region mainProcess & otherProcess
        val processName = d.g()
        // Only the process whose name equals the package name runs main init; a null process name
        // falls to the else branch and is skipped.
        when (d.g()) {
            this.packageName -> {
                onMainProcessInit()
            }
            else -> {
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
        // Analytics and Flutter start only after the user has agreed to the privacy terms;
        // otherwise this process starts without them.
        val ok: Boolean = o0.i().e("PrivacyIsAgree")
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
