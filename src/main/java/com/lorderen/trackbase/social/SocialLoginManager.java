package com.lorderen.trackbase.social;

import android.app.Activity;

import com.lorderen.app.donghu.umeng.Platform;
import com.lorderen.trackbase.auth.PlatformAuth;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 友盟三方登录：授权成功后回调平台返回的信息，出错或取消时不回调
 */
public final class SocialLoginManager {

    /**
     * Only a completed request reaches callback. It is tagged with the platform passed in.
     */
    public static void authorize(Activity activity, Platform platform, PlatformAuth.Callback callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform.getThirdParty(), new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                // The platform's returned map is wrapped in AuthResult.
                callback.onComplete(platform, new PlatformAuth.AuthResult(data));
            }

            // Errors and cancels stop here, with nothing passed to callback.
            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
            }
        });
    }
}
