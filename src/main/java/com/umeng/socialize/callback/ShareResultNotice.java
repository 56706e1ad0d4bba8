/*
 * Runnable that records a successful share through SocialAnalytics.shareend and then calls
 * onResult on the UMShareListener found from the parent's dispatcher and media. Analytics runs
 * first, so an exception there is caught and the listener is not told.
 */
package com.umeng.socialize.callback;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.net.analytics.SocialAnalytics;
import com.umeng.socialize.utils.ContextUtil;

class ShareResultNotice implements Runnable {

    public final ShareCallback parent;

    public final SHARE_MEDIA media;

    public ShareResultNotice(ShareCallback parent, SHARE_MEDIA media) {
        this.parent = parent;
        this.media = media;
    }

    @Override
    public void run() {
        try {
            // Without a context the event is dropped, but the listener still runs.
            if (ContextUtil.getContext() != null) {
                SocialAnalytics.shareend(ContextUtil.getContext(), media, "success", "", parent.code);
            }
            UMShareListener listener = CallbackDispatcher.shareListener(parent.dispatcher, parent.media);

            if (listener != null) {
                listener.onResult(media);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
