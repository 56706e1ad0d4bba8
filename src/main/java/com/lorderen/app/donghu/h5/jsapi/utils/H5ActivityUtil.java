package com.lorderen.app.donghu.h5.jsapi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.lorderen.trackbase.jsbridge.JsCallback;

/**
 * H5 Acitivity 工具类
 */
public class H5ActivityUtil {
    /**
     * 启动 Activity
     * @param context 上下文
     * @param targetClass 目标 Activity Class
     * @param callback JS 回调（未使用）
     */
    public static void startActivity(Context context, Class targetClass, JsCallback<JSONObject> callback) {
        // A null context makes this a silent no-op. The callback is never used.
        if (context != null) {
            Intent intent = new Intent();
            intent.setClass(context, targetClass);
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
            // non-Activity context, such as the application context.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
