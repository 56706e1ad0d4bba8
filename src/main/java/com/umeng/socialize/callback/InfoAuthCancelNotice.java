/*
 * Runnable that delivers a cancelled user-info request to the listener from
 * CallbackDispatcher.infoAuthListener and then records a cancel event through
 * SocialAnalytics.getInfoendt. The listener is looked up by the parent's dispatcher and media but
 * is called with this notice's media and code.
 */
package com.umeng.socialize.callback;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.net.analytics.SocialAnalytics;
import com.umeng.socialize.utils.ContextUtil;

class InfoAuthCancelNotice implements Runnable {

    public final InfoAuthCallback parent;

    public final SHARE_MEDIA media;

    public final int code;

    public InfoAuthCancelNotice(InfoAuthCallback parent, SHARE_MEDIA media, int code) {
        this.parent = parent;
        this.media = media;
        this.code = code;
    }

    @Override
    public void run() {
        try {

            UMAuthListener listener = CallbackDispatcher.infoAuthListener(parent.dispatcher, parent.media);
            if (listener != null) {
                listener.onCancel(media, code);
            }
            if (ContextUtil.getContext() != null) {
                // Analytics gets the parent's code and no data map.
                SocialAnalytics.getInfoendt(ContextUtil.getContext(), media, "cancel", "", parent.code, null);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
