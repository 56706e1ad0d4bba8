/*
 * Bridges a Flutter engine to native Android features over one method channel. init registers a
 * handler on the engine held by AppManager, and each incoming call is routed by its method name to
 * token storage, login state, navigation, permissions, location, network or device queries. Many
 * branches answer at once through result.success, while others post EventBus messages for native
 * screens to act on. The token refresh and the permission and location requests answer later, so
 * the result object is passed into their callbacks. init needs AppManager to already hold a
 * Flutter engine, because the channel is bound to that engine's binary messenger.
 */
package com.lorderen.app.xzjk.utils.flutter_event

import com.lorderen.app.xzjk.MainActivity
import com.lorderen.app.xzjk.event.EventMessage
import com.lorderen.app.xzjk.model.repository.UserRepository
import com.lorderen.lib.amap.bean.MapLocation
import com.lorderen.trackbase.device.DeviceUtils
import com.lorderen.trackbase.manager.AppManager
import com.lorderen.trackbase.permission.PermissionInterceptor
import com.lorderen.trackbase.permission.PermissionRequestCallback
import com.lorderen.trackbase.user.UserInfoUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

object FlutterEventUtils {
    /**
     * Compares call.method against each supported name in turn, and reads the arguments as strings
     * by key.
     */
    private fun handleMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if(call.method == "getToken") {
            // Only the string "1" asks for a refresh; any other value, or a missing key, returns
            // the stored access token unchanged.
            val refresh = call.argument<String>("refreshToken")
            if (refresh == "1") {
                val refreshToken = UserInfoUtils.getRefreshToken()
                val accessToken = UserInfoUtils.getAccessToken()
                // Both tokens must be non-null and non-blank before a refresh is tried; otherwise
                // Flutter receives an empty string, the same answer a failed refresh gives.
                if(refreshToken != null && !refreshToken.isBlank() && accessToken != null && !accessToken.isBlank()) {
                    // 异步用 refreshToken 换取新令牌，失败时清除用户信息
                    CoroutineScope(Dispatchers.Main).launch {
                        runCatching {
                            // runCatching routes any exception from the network call or from await
                            // into onFailure.
                            UserRepository.refreshAuthToken(refreshToken).await()
                        }.onSuccess {
                            val newRefreshToken = it.refreshToken
                            val newAccessToken = it.accessToken
                            // Both new tokens are stored before the access token is returned, so
                            // later getToken calls without a refresh read the new value.
                            UserInfoUtils.saveRefreshToken(newRefreshToken)
                            UserInfoUtils.saveAccessToken(newAccessToken)
                            result.success(newAccessToken)
                        }.onFailure {
                            // A failed refresh clears the local user info and answers with an
                            // empty string.
                            UserInfoUtils.clearUserInfo()
                            result.success("")
                        }
                    }
                }else {
                    result.success("")
                }
            }else {
                result.success(UserInfoUtils.getAccessToken())
            }
        } else if(call.method == "getLoginStatus") {
            result.success(UserInfoUtils.isLogin())
        } else if(call.method == "logout") {
            UserInfoUtils.clearUserInfo()
            result.success(true)
        } else if(call.method == "goHomePage") {
            val top = AppManager.instance().currentActivity()
            MainActivity.startWithFragment(top)
        } else if(call.method == "getLocation") {
            requestLocation(result)
        }else if(call.method == "switchMainTab") {
            val mainSelected = call.argument<String>("index")
            // Maps type "charging" to 1, "parking" to 0, and anything else or a missing value to
            // null. index must be present and numeric, since it is forced non-null and parsed with
            // toInt. For example, index "2" with type "parking" posts SwitchMainTab(2, 0).
            val orderType = with(call.argument<String>("type")) {
                if(this == "charging") {
                    1
                }else if(this == "parking") {
                    0
                }else{
                    null
                }
            }
            EventBus.getDefault().post(EventMessage.SwitchMainTab(mainSelected!!.toInt(), orderType))
        }else if(call.method == "popNative") {
            // Closes whichever activity is currently on top, not necessarily the one hosting
            // Flutter.
            ActivityUtils.getTopActivity().finish()
            result.success(true)
        }else if(call.method == "isInternetConnectionAvailable") {
            result.success(NetworkUtils.L())
        }else if(call.method == "getAppVersion") {
            result.success("1.0.1")
        }else if(call.method == "checkNewVersion") {
            val evenType = EventMessage.CheckNewVersion()
            EventBus.getDefault().post(evenType)
        }else if(call.method == "clearUserInfo") {
            UserInfoUtils.clearUserInfo()
        }else if(call.method == "swipeBackEnabled") {
            EventBus.getDefault().post(EventMessage.FlutterBackEvent(true))
        }else if(call.method == "swipeBackDisable") {
            EventBus.getDefault().post(EventMessage.FlutterBackEvent(false))
        }else if(call.method == "checkIsGrantedLocation") {
            // Is true only when both coarse and fine location permissions are granted.
            val granted = XXPermissions.isGranted(ActivityUtils.getTopActivity(), listOf(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION))
            result.success(granted)
        }else if(call.method == "getLocationPermission") {
            XXPermissions.with(ActivityUtils.getTopActivity())
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .interceptor(PermissionInterceptor())
                .request { permissions, allGranted ->
                    sendPermissionResult(result, permissions, allGranted)
                }
        }else if(call.method == "getDeviceId") {
            result.success(DeviceUtils.getDeviceId())
        }
    }
    private fun sendPermissionResult(result: MethodChannel.Result, permissions: List<*>, allGranted: Boolean) {
        result.success(allGranted)
    }
    /**
     * Never prompts. If location permission is missing, it answers an empty string at once; if
     * granted, PermissionRequestCallback supplies the MapLocation that is sent back.
     */
    fun requestLocation(result: MethodChannel.Result) {
        val granted = XXPermissions.isGranted(ActivityUtils.getTopActivity(), listOf(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION))
        if(granted) {
            XXPermissions.with(ActivityUtils.getTopActivity())
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(PermissionRequestCallback(ActivityUtils.getTopActivity()) {
                    sendLocationResult(result, it)
                })
        }else {
            result.success("")
        }
    }

    /**
     * Formats the reply as "longitude,latitude", so longitude 114.3 and latitude 30.5 give
     * "114.3,30.5"; a null location gives "".
     */
    private fun sendLocationResult(result: MethodChannel.Result, loc: MapLocation?) {
        if(loc == null) {
            val resultStr = ""
            result.success(resultStr)
        }else {
            val resultStr = "${loc.longitude},${loc.latitude}"
            result.success(resultStr)
        }
    }

    fun init() {
        addFlutterChannel()
    }

    fun addFlutterChannel() {
        val engine = AppManager.instance().flutterEngine()
        val bmc = engine.dartExecutor
        // The Flutter side must use the same channel name. Registering again on the same messenger
        // with this name replaces the earlier handler.
        val channel = MethodChannel(bmc.binaryMessenger, "com.bd.donghu")
        channel.setMethodCallHandler { call, result ->  handleMethodCall(call, result)}
    }
}
