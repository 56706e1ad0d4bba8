/*
 * Acts as FlutterBoost's route delegate. FlutterBoost hands Flutter page requests to
 * pushFlutterRoute and native page requests to pushNativeRoute. Flutter pages open in
 * FlutterChildBoostActivity on a cached engine with a transparent background, and the engine is
 * kept when the activity is destroyed. Native requests are dispatched on the page name to several
 * kinds of target: WeChat or Alipay mini programs, EventBus tab switches on the main screen, a
 * reopened Flutter order page, an H5 web view or the login screen. Names it does not recognize are
 * ignored.
 */
package com.lorderen.app.donghu

import android.net.Uri
import com.lorderen.app.donghu.base.FlutterChildBoostActivity
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.h5.H5Activity
import com.lorderen.app.donghu.ui.login.activity.LoginActivity
import com.lorderen.app.donghu.utils.CommonJumpUtils
import org.greenrobot.eventbus.EventBus
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostDelegate
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.lorderen.trackbase.link.LinkRouter
import com.blankj.utilcode.util.ActivityUtils
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import java.util.HashMap

class RouteHandler : FlutterBoostDelegate {
    /**
     * A null request throws here, unlike pushNativeRoute, which returns early on null.
     */
    override fun pushFlutterRoute(request: FlutterBoostRouteOptions?) {
        // 以透明背景打开 Flutter 页面
        val intent = FlutterBoostActivity.CachedEngineIntentBuilder(FlutterChildBoostActivity::class.java)
                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
                .destroyEngineWithActivity(false)
                .uniqueId(request!!.uniqueId())
                .url(request.pageName())
                .urlParams(request.arguments())
                .build(FlutterBoost.instance().currentActivity())
        // The same current activity that built the intent also starts it.
        FlutterBoost.instance().currentActivity().startActivity(intent)
    }

    override fun pushNativeRoute(request: FlutterBoostRouteOptions?) {
        if (request == null) {
            return
        }
        // The page-name string alone selects the branch, and an unmatched name falls to the empty
        // else.
        when (request.pageName()) {

            //微信小程序
            "wxMiniProgramNew" -> {
                // Each cast to String throws when the key is missing or the value is not a string,
                // so all three arguments are required.
                val miniId = request.arguments()["miniId"] as String
                val path = request.arguments()["path"] as String
                val extra = request.arguments()["extra"] as String
                CommonJumpUtils.launchWeChatMiniProgramSimple(miniId, path, extra)
            }


            //微信小程序
            "wxMiniProgram" -> {
                val userName = request.arguments()["userName"] as String
                val path = request.arguments()["path"] as String
                // The type is read as a String and passed on unchanged.
                val miniProgramType = request.arguments()["miniProgramType"] as String
                LinkRouter.queueWeChatMini(userName, path, miniProgramType)
            }

            // 支付宝小程序
            "miniAlipayNew" -> {
                val miniId = request.arguments()["miniId"] as String
                val path = request.arguments()["path"] as String
                val extra = request.arguments()["extra"] as String
                CommonJumpUtils.jumpAlipayApp(miniId, path, extra)
            }

            "miniAlipay" -> {
                // The "path" argument is the only value passed to openAlipayMini.
                val url = request.arguments()["path"] as String
                LinkRouter.openAlipayMini(url)
            }
            "nearyby" -> {
                // The nullable cast lets "type" be absent. "charging" maps to 1, "parking" maps to
                // 0, and anything else leaves null.
                val type = request.arguments()["type"] as String?
                var pageType: Int? = null
                if (type == "charging") {
                    pageType = 1
                } else if (type == "parking") {
                    pageType = 0
                }
                // For example, type "parking" posts SwitchMainTab(1, 0), and a missing type posts
                // SwitchMainTab(1, null).
                EventBus.getDefault().post(EventMessage.SwitchMainTab(1, pageType))
            }
            "myorder" -> {
                val params: Map<String, Any?> = HashMap<String, Any?>()
                // This branch ignores the incoming arguments and opens the "order" page with an
                // empty map.
                val req = FlutterBoostRouteOptions.Builder().pageName("order").arguments(params).build()
                FlutterBoost.instance().open(req)
            }
            "webView" -> {
                // A non-empty url is percent-decoded before use, so "%2F" becomes "/". An empty
                // url is passed through as is.
                var url = request.arguments()["url"] as String
                if (url.isNotEmpty()) {
                    url = Uri.decode(url)
                }
                H5Activity.start(FlutterBoost.instance().currentActivity(), url, null)
            }
            "shophome" -> {
                // Tab 3 is selected with -1 as the second value, whereas "nearyby" passes null
                // when it has no type.
                EventBus.getDefault().post(EventMessage.SwitchMainTab(3, -1))
            }
            "login" -> {
                ActivityUtils.startActivity(LoginActivity::class.java)
            }
            else -> {
            }
        }
    }
}
