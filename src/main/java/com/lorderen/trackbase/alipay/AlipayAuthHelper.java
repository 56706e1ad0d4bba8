/*
 * Runs Alipay authorization on a new background thread, because AuthTask.authV2 blocks until the
 * user comes back from Alipay. It then takes auth_code out of the result string and passes it to
 * the callback on the main thread.
 */
package com.lorderen.trackbase.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;

import java.util.Map;

/**
 * 支付宝授权登录：子线程调起支付宝授权，成功（resultStatus 9000）时在主线程回调 auth_code
 */
public final class AlipayAuthHelper {

    public interface AuthCallback {
        void onSuccess(String authCode);
    }

    /** 授权参数由支付宝开放平台签发，未配置时为空串 */
    private static final String AUTH_INFO = "";

    public static void auth(Activity activity, AuthCallback callback) {
        new Thread(() -> {
            Map<String, String> result = new AuthTask(activity).authV2(AUTH_INFO, true);
            // Any other status, including a missing one, ends the thread quietly, so the callback
            // is not called on failure or cancel.
            if (!TextUtils.equals(result.get("resultStatus"), "9000")) {
                return;
            }
            String authCode = null;
            String content = result.get("result");
            if (content != null) {
                // Example: "success=true&auth_code=abc" gives "abc". If several pairs match, the
                // last one wins. If none match, onSuccess still runs, with null.
                for (String pair : content.split("&")) {
                    if (pair.startsWith("auth_code=")) {
                        authCode = pair.substring("auth_code=".length());
                    }
                }
            }
            String code = authCode;
            // The Handler on the main looper moves delivery off the worker thread.
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(code));
        }).start();
    }
}
