package com.lorderen.trackbase.share;

import android.app.Activity;

import com.lorderen.app.donghu.umeng.Platform;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享：用友盟 ShareAction 分享到指定平台，结果回调给 ShareListener
 */
public final class ShareManager {

    /**
     * Every callback gets the platform passed to share(), not the media Umeng reports.
     */
    public interface ShareListener {
        void onStart(Platform platform);

        void onSuccess(Platform platform);

        void onFailure(Platform platform, Throwable t);

        void onCancel(Platform platform);
    }

    public static void share(Activity activity, Platform platform, ShareAction shareAction, ShareListener listener) {
        // Maps each Umeng callback one to one onto the listener, with onResult becoming onSuccess.
        shareAction.setPlatform(platform.getThirdParty()).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
                listener.onStart(platform);
            }

            @Override
            public void onResult(SHARE_MEDIA media) {
                listener.onSuccess(platform);
            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable t) {
                listener.onFailure(platform, t);
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
                listener.onCancel(platform);
            }
        }).share();
    }
}
