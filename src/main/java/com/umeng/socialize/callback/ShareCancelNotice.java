/*
 * Runnable that records a share cancel through SocialAnalytics.shareend and then calls onCancel on
 * the UMShareListener from CallbackDispatcher.shareListener. Unlike the auth notices, analytics
 * runs first, and both steps sit in one try, so a failure there skips the listener call.
 */
package com.umeng.socialize.callback;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.net.analytics.SocialAnalytics;
import com.umeng.socialize.utils.ContextUtil;

class ShareCancelNotice implements Runnable {

    public final ShareCallback parent;

    public final SHARE_MEDIA media;

    public ShareCancelNotice(ShareCallback parent, SHARE_MEDIA media) {
        this.parent = parent;
        this.media = media;
    }

    @Override
    public void run() {
        try {
            if (ContextUtil.getContext() != null) {
                // Uses the parent's code, with an empty message for a cancel.
                SocialAnalytics.shareend(ContextUtil.getContext(), media, "cancel", "", parent.code);
            }

            UMShareListener listener = CallbackDispatcher.shareListener(parent.dispatcher, parent.media);

            if (listener != null) {
                listener.onCancel(media);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
