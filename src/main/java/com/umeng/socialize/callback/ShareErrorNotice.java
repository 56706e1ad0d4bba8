/*
 * Runnable that reports a failed share: it sends a fail analytics event, calls the
 * UMShareListener's onError, then logs the error and a hint built from UmengText.SOLVE and
 * UrlUtil.ALL_SHAREFAIL. All steps share one try, so a throw at any step skips the ones after it.
 */
package com.umeng.socialize.callback;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.net.analytics.SocialAnalytics;
import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.UmengText;
import com.umeng.socialize.utils.UrlUtil;

class ShareErrorNotice implements Runnable {

    public final ShareCallback parent;

    public final Throwable error;

    public final SHARE_MEDIA media;

    /**
     * The error comes before the media in this constructor, unlike the auth error notices.
     */
    public ShareErrorNotice(ShareCallback parent, Throwable error, SHARE_MEDIA media) {
        this.parent = parent;
        this.error = error;
        this.media = media;
    }

    @Override
    public void run() {
        try {
            // The event needs the error's message, so a null error sends no event, but the
            // listener is still called.
            if (ContextUtil.getContext() != null && error != null) {

                SocialAnalytics.shareend(ContextUtil.getContext(), media, "fail", error.getMessage(), parent.code);
            }
            UMShareListener listener = CallbackDispatcher.shareListener(parent.dispatcher, parent.media);
            if (listener != null) {
                listener.onError(media, error);
            }
            if (error != null) {
                SLog.E(error.getMessage());
                SLog.E(UmengText.SOLVE + UrlUtil.ALL_SHAREFAIL);
                SLog.runtimePrint(error.getMessage());
            } else {
                SLog.E("null");
                SLog.E(UmengText.SOLVE + UrlUtil.ALL_SHAREFAIL);
                SLog.runtimePrint("null");
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
