/*
 * Bridges a Flutter MethodChannel to native services: init registers handleMethodCall on the
 * dispatcher's engine, and each call is routed by method name to token storage, permission checks,
 * location, network and update state, or EventBus events. Some branches reply at once; others hold
 * the Result and reply later from a coroutine or a permission or location callback. getLocation
 * shares its Result with requestLocation through the locationResult field, so the field must be
 * set before requestLocation runs.
 */
package com.lorderen.app.donghu.utils.flutter_event

import android.content.Intent
import android.provider.Settings
import android.text.TextUtils
import com.lorderen.app.donghu.MainActivity
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.model.repository.UserRepository
import com.lorderen.lib.amap.bean.MapLocation
import com.lorderen.trackbase.config3.AppConfig
import com.lorderen.trackbase.request.RequestDispatcher
import org.greenrobot.eventbus.EventBus
import com.lorderen.trackbase.link.LoginManager
import com.lorderen.trackbase.location.DistanceUtils
import com.lorderen.trackbase.permission.AmapLocator
import com.lorderen.trackbase.permission.PermissionRationaleInterceptor
import com.lorderen.trackbase.location2.SpUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object FlutterEventUtils {
    /**
     * Pending reply for the latest getLocation call; being lateinit, reading it before any
     * getLocation call throws UninitializedPropertyAccessException.
     */
    lateinit var locationResult: MethodChannel.Result


    /**
     * addFlutterChannel reads the engine from RequestDispatcher at call time, so call this once
     * that engine is available.
     */
    fun init() {
        //注册flutter通道，
        addFlutterChannel()
    }

    /**
     * Compares call.method against each name in order; the first match wins, and each branch
     * replies through result at most once, either directly or from an async callback.
     */
    fun handleMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when {
            call.method.equals("getToken") -> {
                //查看是否刷新token
                val refresh = call.argument<String>("refreshToken")
                // Only the string "1" triggers a refresh; any other value or a missing argument
                // returns the stored access token unchanged.
                if (refresh == "1") {
                    val refreshToken = LoginManager.getRefreshToken()
                    val accessToken = LoginManager.getAccessToken()

                    // Without both stored tokens there is nothing to refresh with, so Flutter gets
                    // an empty string, the same value a failed refresh returns.
                    if (refreshToken.isNullOrBlank() || accessToken.isNullOrBlank()) {
                        result.success("")
                        return
                    }
                    //异步刷新token，失败时清除登录信息并返回空串
                    MainScope().launch {
                        // runCatching turns any exception from the request or await into a failure
                        // value instead of letting it escape the coroutine.
                        val result2 = runCatching {
                            UserRepository.refreshAuthToken(refreshToken).await()
                        }
                        if (result2.isSuccess) {
                            val response = result2.getOrThrow()
                            val newRefreshToken = response.refreshToken
                            val newAccessToken = response.accessToken
                            // Both new tokens are stored before replying, so a later plain
                            // getToken call returns the new access token.
                            LoginManager.saveRefreshToken(newRefreshToken)
                            LoginManager.saveAccessToken(newAccessToken)
                            result.success(newAccessToken)
                        }
                        if (result2.isFailure) {
                            // A failed refresh logs the user out by clearing the stored login
                            // info.
                            LoginManager.clearLoginInfo()
                            result.success("")
                        }
                    }
                } else {
                    result.success(LoginManager.getAccessToken())
                }

            }

             call.method.equals("getLoginStatus") -> {
                result.success(LoginManager.isLoggedIn())
            }

             call.method.equals("logout") -> {
                LoginManager.clearLoginInfo()
                result.success(true)
            }

             call.method.equals("goHomePage") -> {
                val topActivity = RequestDispatcher.instance().currentActivity()
                MainActivity.start(topActivity)
            }

             call.method.equals("getLocation") -> {
                // Stored first because requestLocation reads locationResult rather than taking the
                // result as a parameter.
                locationResult = result
                requestLocation()
            }
             call.method.equals("switchMainTab") -> {
                val index = call.argument<String>("index")
                val type = call.argument<String>("type")
                // Maps type to a tab kind: "charging" gives 1, "parking" gives 0, anything else
                // null; e.g. index "2" with type "parking" posts SwitchMainTab(2, 0).
                val indexType = when (type) {
                    "charging" -> 1
                    "parking" -> 0
                    else -> null
                }
                // index is required: a missing value throws on !!, and non-numeric text throws
                // NumberFormatException from parseInt.
                EventBus.getDefault().post(EventMessage.SwitchMainTab(Integer.parseInt(index!!), indexType))
            }

             call.method.equals("popNative") -> {
                val topActivity = ActivityUtils.getTopActivity()
                topActivity.finish()
                result.success(true)
            }

             call.method.equals("isInternetConnectionAvailable") -> {
                result.success(NetworkUtils.isConnected())
            }
             // Replies with a version string fixed here, not one read from package info.
             call.method.equals("getAppVersion") -> {
                result.success("1.0.45")
            }
             // Like the other EventBus branches, this only posts an event for its subscribers to
             // act on.
             call.method.equals("checkNewVersion") -> {
                EventBus.getDefault().post(EventMessage.CheckNewVersion())
            }
             call.method.equals("checkVersionUpdate") -> {
                EventBus.getDefault().post(EventMessage.CheckVersionUpdate())
            }
             call.method.equals("isNeedUpdate") -> {
                // True only when is_need_update is set and sp_warn_type is WINDOW or POINT; e.g.
                // the flag true with the default NONE yields false.
                val need = SpUtils.getInstance().getBoolean("is_need_update")
                val needText = SpUtils.getInstance().getString("sp_warn_type", "NONE")
                val result1 =
                    need && (TextUtils.equals(needText, "WINDOW") || TextUtils.equals(
                        needText,
                        "POINT"
                    ))
                result.success(result1)
            }
             call.method.equals("clearUserInfo") -> {
                LoginManager.clearLoginInfo()
            }

             // The swipe-back pair posts FlutterBackEvent, true to enable and false to disable.
             call.method.equals("swipeBackEnabled") -> {
                EventBus.getDefault().post(EventMessage.FlutterBackEvent(true))
            }
             call.method.equals("swipeBackDisable") -> {
                EventBus.getDefault().post(EventMessage.FlutterBackEvent(false))
            }
             call.method.equals("checkIsGrantedLocation") -> {
                // Checks coarse and fine location together; the reply is true only when both are
                // granted.
                val isGranted = XXPermissions.isGranted(
                    ActivityUtils.getTopActivity(), listOf(
                        Permission.ACCESS_COARSE_LOCATION,
                        Permission.ACCESS_FINE_LOCATION
                    )
                )
                result.success(isGranted)
            }

             call.method.equals("getLocationPermission") -> {
                // Asks for both location permissions through PermissionRationaleInterceptor and
                // replies with allGranted once the request completes.
                XXPermissions.with(ActivityUtils.getTopActivity())
                    .permission(Permission.ACCESS_COARSE_LOCATION)
                    .permission(Permission.ACCESS_FINE_LOCATION)
                    .interceptor(PermissionRationaleInterceptor())
                    .request { permissions, allGranted ->
                        replyLocationPermission(result, permissions, allGranted)
                    }
            }
             call.method.equals("getDeviceId") -> {
                result.success(AppConfig.getDeviceId())
            }

             call.method.equals("getCameraPermission") -> {
                // Same request pattern as location, with the interceptor built with "avatar"; the
                // reply is whether the camera permission was granted.
                XXPermissions.with(ActivityUtils.getTopActivity())
                    .permission(Permission.CAMERA)
                    .interceptor(PermissionRationaleInterceptor("avatar"))
                    .request { permissions, allGranted ->
                        replyCameraPermission(result, permissions, allGranted)
                    }
            }

             call.method.equals("getStoragePermission") -> {
                XXPermissions.with(ActivityUtils.getTopActivity())
                    .permission(Permission.WRITE_EXTERNAL_STORAGE)
                    .interceptor(PermissionRationaleInterceptor("avatar"))
                    .request { permissions, allGranted ->
                        replyStoragePermission(result, permissions, allGranted)
                    }
            }

             call.method.equals("locationIsOpen") -> {
                result.success(DistanceUtils.isLocationServiceEnabled())
            }

             call.method.equals("openSystemLocation") -> {
                // The cast requires the top activity to be a BaseActivity; any other activity
                // throws ClassCastException before settings open.
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                (ActivityUtils.getTopActivity() as BaseActivity<*, *>).startActivityForResult(intent, SettingsResultCallback())
            }

             call.method.equals("checkNotificationStatus") -> {
                EventBus.getDefault().post(EventMessage.CheckNotificationStatus())
            }
        }
    }


    /**
     * Encodes a fix as "latitude,longitude", e.g. latitude 30.5 and longitude 114.3 give
     * "30.5,114.3"; a null location yields an empty string.
     */
    private fun sendLocationResult(result: MethodChannel.Result, location: MapLocation?) {
        if (location == null) {
            result.success("")
            return
        }
        val longitude = location.longitude
        val latitude = location.latitude
        result.success("$latitude,$longitude")
    }

    /**
     * Uses the engine's binary messenger, so Dart code opening a MethodChannel with the same name
     * reaches handleMethodCall.
     */
    fun addFlutterChannel() {
        //注册flutter通道，
        val flutterEngine = RequestDispatcher.instance().getEngine()
        val  methodChannel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "com.bd.donghu")
        methodChannel.setMethodCallHandler { call, result ->
            handleMethodCall(call, result)
        }

    }

     fun requestLocation() {
        // Copied to a local so the later callback replies to this call's result even if another
        // getLocation overwrites the field meanwhile.
        val result = locationResult
        val permissionsList = mutableListOf<String>()
        permissionsList.add(Permission.ACCESS_COARSE_LOCATION)
        permissionsList.add(Permission.ACCESS_FINE_LOCATION)
        val isGranted = XXPermissions.isGranted(
            ActivityUtils.getTopActivity(),
            permissionsList
        )
        // With permission already held, AmapLocator serves as the request callback, and its lambda
        // forwards the location it produces, possibly null, to sendLocationResult.
        if (isGranted) {
                XXPermissions.with(ActivityUtils.getTopActivity())
                    .permission(Permission.ACCESS_COARSE_LOCATION)
                    .permission(Permission.ACCESS_FINE_LOCATION)
                    .request(
                        AmapLocator(ActivityUtils.getTopActivity()) { location ->
                            sendLocationResult(
                                result, location
                            )
                        }
                    )
        } else {
            // Without permission this path does not prompt: Flutter gets an empty string and can
            // call getLocationPermission first.
            result.success("")
            return
        }
    }

    /**
     * The three reply helpers ignore the permission list and answer only with allGranted.
     */
    private fun replyLocationPermission(
        result: MethodChannel.Result, permissions: List<String>,
        allGranted: Boolean,
    ) {
        result.success(allGranted)
    }

    private fun replyStoragePermission(
        result: MethodChannel.Result,
        permissions: List<String>,
        allGranted: Boolean,
    ) {
        result.success(allGranted)
    }

    private fun replyCameraPermission(
        result: MethodChannel.Result,
        permissions: List<String>,
        allGranted: Boolean,
    ) {
        result.success(allGranted)
    }

}
