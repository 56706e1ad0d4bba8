/*
 * Resolves one device location through a permission-then-service flow and hands it, filtered
 * through AppConfig, to a single LocationCallback. As a permission callback, a full grant leads
 * either to a live request or, when the system location switch is off, to the shared settings
 * dialog. A partial grant or a denial reports null. A live request that yields null falls back to
 * the last known location, which reports null when absent. The settings dialog reruns the live
 * request on return only if the service is now on; otherwise it asks for the last known location.
 */
package com.lorderen.trackbase.permission;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorderen.app.donghu.base.BaseActivity;
import com.lorderen.lib.amap.bean.MapLocation;
import com.lorderen.lib.amap.manager.MapLocationClientManager;
import com.lorderen.trackbase.config3.AppConfig;
import com.lorderen.trackbase.location.LocationCallback;
import com.lorderen.trackbase.location.DistanceUtils;
import com.lorderen.trackbase.location2.LocationHelper;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.kongzue.dialogx.dialogs.CustomDialog;

import java.util.List;

/**
 * 高德地图定位类
 */
public class AmapLocator implements OnPermissionCallback {

    public final static String TAG = "amap";

    public final Activity activity;

    public final LocationCallback callback;
    /**
     * Passed unchanged to LocationHelper.startLocation; the two shorter constructors use -1.
     */
    public final int timeoutMs;
    /**
     * Key under which the started client is registered with MapLocationClientManager; it is null
     * when built through the shorter constructors.
     */
    public final String clientKey;

    public CustomDialog rationaleDialog;
    public AmapLocator(Activity activity, LocationCallback callback) {
        this(activity, -1, callback);
    }

    public AmapLocator(Activity activity, int timeoutMs, LocationCallback callback) {
        this(activity, timeoutMs, null, callback);
    }

    public AmapLocator(Activity activity, int timeoutMs, String clientKey, LocationCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.timeoutMs = timeoutMs;
        this.clientKey = clientKey;
    }

    /**
     * End point of every fallback path: a null last location is reported as null, and anything
     * else goes through AppConfig.filterLocation first.
     */
    private void handleLastLocation(MapLocation lastLocation){
        if (lastLocation == null){
            LogUtils.w(TAG, "lastLocation is null");
            // 回调空结果
            callback.onLocation(null);
            return;
        }
        LogUtils.i(TAG, "lastLocation:" + lastLocation);
        // 转换后回调
        callback.onLocation(AppConfig.INSTANCE.filterLocation(lastLocation));
    }

    /**
     * Creates a fresh LocationHelper on each call, and unlike the one in requestLocation, this one
     * is not registered with the client manager.
     */
    public final void requestLastLocation(){
        LocationHelper locationClient = LocationHelper.create();
        locationClient.requestLastLocation(this::handleLastLocation);
    }

    /**
     * Starts a live request whose result reaches the caller after filtering; a null fix chains
     * into requestLastLocation, so it still ends in a callback.
     */
    public final void requestLocation() {
        LocationHelper locationClient = LocationHelper.create();
        // 设置定位监听器
        locationClient.startLocation(new LocationCallback() {
            @Override
            public void onLocation(MapLocation location) {
                if (location == null) {
                    LogUtils.w(TAG, "location is null");
                    requestLastLocation();
                    return;
                }
                LogUtils.i(TAG, "current location:" + location);
                // 转换后回调
                callback
                        .onLocation(AppConfig.INSTANCE.filterLocation(location));
            }
        }, timeoutMs);
        MapLocationClientManager.getInstance(activity)
                .addLocationClient(clientKey, locationClient);
    }

    /**
     * The dialog is a shared instance; each call hands it this activity and callback.
     */
    public final void showLocationSettingsDialog() {
        LocationSettingsDialog dialog = LocationSettingsDialog.getInstance(activity, new LocationSettingsDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Only a BaseActivity can observe the return from settings, where the service is
                // rechecked and the flow resumes; other activities just open the settings screen,
                // and this path makes no later call to callback.
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).startActivityForResult(intent, new BaseActivity.ActivityResultCallback() {
                        @Override
                        public void onResult(int resultCode, @Nullable Intent data) {
                            if (DistanceUtils.isLocationServiceEnabled()){
                                // 定位功能可用，重新请求定位
                                requestLocation();
                                return;
                            }
                            // 定位功能不可用，尝试获取最近位置
                            LogUtils.w(TAG, "callbackLastLocation");
                            requestLastLocation();
                        }
                    });
                    return;
                }
                activity.startActivity(intent);
            }

            @Override
            public void onCancel() {
                // Declining the dialog still yields a result, through the last known location.
                requestLastLocation();
            }
        });
        dialog.show2();
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        // all is true only when every requested permission was granted; otherwise the caller
        // receives null without any location attempt.
        if (all) {
            if (DistanceUtils.isLocationServiceEnabled()){
                // 定位服务已开启，直接请求定位
                requestLocation();
                return;
            }
            // 定位服务未开启，弹窗提示用户前往系统设置开启
            showLocationSettingsDialog();
         } else {
             // 部分权限未授予，回调空结果
            callback.onLocation(null);
        }
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
        // 权限被拒绝，回调空结果
        callback.onLocation(null);
    }
}
