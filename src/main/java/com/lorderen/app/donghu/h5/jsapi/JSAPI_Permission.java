/*
 * Requests coarse and fine location permissions through XXPermissions on the top activity, with
 * PermissionRationaleInterceptor set for this request only. It reports a single result to the page
 * callback. The anonymous callback keeps a resultSent flag: if onGranted answers first and
 * onDenied runs afterwards, the later call sends nothing.
 */
package com.lorderen.app.donghu.h5.jsapi;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.lorderen.app.donghu.h5.jsapi.utils.ResultJson;
import com.lorderen.trackbase.jsbridge.JsCallback;
import com.lorderen.trackbase.permission.PermissionRationaleInterceptor;
import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.lang.ref.WeakReference;
import java.util.List;

public class JSAPI_Permission {
    private WeakReference<AppCompatActivity> weakReference;

    public JSAPI_Permission(WeakReference<AppCompatActivity> weakReference) {
        this.weakReference = weakReference;
    }

    /**
     * 获取定位权限
     */
    @JavascriptInterface
    public void getLocationPermission(Object params, JsCallback<JSONObject> handler) {
        // 申请定位权限
        XXPermissions.with(ActivityUtils.getTopActivity())
                .permission(Permission.ACCESS_COARSE_LOCATION) //模糊定位
                .permission(Permission.ACCESS_FINE_LOCATION) //精准定位
                // 设置权限请求拦截器（局部设置）
                .interceptor(new PermissionRationaleInterceptor())
                .request(new OnPermissionCallback() {
                    // Set by whichever callback replies first. Only onDenied checks it, so a reply
                    // from onGranted is never followed by a second one.
                    private boolean resultSent;

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        resultSent = true;
                        // allGranted is false when only part of the request was granted, for
                        // example coarse but not fine location; that still reports failure.
                        ResultJson resultJson = allGranted ? new ResultJson(ResultJson.SUCCESS_CODE, "获取定位权限成功") : new ResultJson(ResultJson.FAIL_CODE, "获取定位权限失败");
                        handler.onResult(resultJson.getJsonObj());
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        if (resultSent) {
                            return;
                        }
                        resultSent = true;
                        handler.onResult(new ResultJson(ResultJson.FAIL_CODE, "获取定位权限失败").getJsonObj());
                    }
                });
    }
}
