/*
 * Runnable that passes a completed user-info result to the listener resolved by
 * CallbackDispatcher.infoAuthListener, then logs a success event through
 * SocialAnalytics.getInfoendt. The same map reference goes to both the listener and analytics, so
 * any change the listener makes to it is what analytics sees.
 */
package com.umeng.socialize.callback;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.net.analytics.SocialAnalytics;
import com.umeng.socialize.utils.ContextUtil;

import java.util.Map;

class InfoAuthCompleteNotice implements Runnable {

    public final InfoAuthCallback parent;

    public final SHARE_MEDIA media;

    public final int code;

    public final Map data;

    public InfoAuthCompleteNotice(InfoAuthCallback parent, SHARE_MEDIA media, int code, Map data) {
        this.parent = parent;
        this.media = media;
        this.code = code;
        this.data = data;

    }

    @Override
    public void run() {
        try {
            UMAuthListener listener = CallbackDispatcher.infoAuthListener(parent.dispatcher, parent.media);
            if (listener != null) {
                listener.onComplete(media, code, data);
            }

            // The event is skipped without a context, after the listener has already run.
            if (ContextUtil.getContext() != null) {
                SocialAnalytics.getInfoendt(ContextUtil.getContext(), media, "success", "", parent.code, data);
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

}
