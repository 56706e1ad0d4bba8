/*
 * Runnable that hands a successful authorization result map to the UMAuthListener, then logs a
 * success analytics event. That event carries extras that CallbackDispatcher.authExtras derives
 * from the dispatcher, media and result map. The listener lookup uses the parent's dispatcher and
 * media, and the listener receives this notice's media, code and data.
 */
package com.umeng.socialize.callback;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.net.analytics.SocialAnalytics;
import com.umeng.socialize.utils.ContextUtil;

import java.util.Map;

class AuthCompleteNotice implements Runnable {

    public final AuthCallback parent;

    public final SHARE_MEDIA media;

    public final int code;

    public final Map data;

    public AuthCompleteNotice(AuthCallback parent, SHARE_MEDIA media, int code, Map data) {
        this.parent = parent;
        this.media = media;
        this.code = code;
        this.data = data;

    }

    @Override
    public void run() {
        try {
            UMAuthListener listener = CallbackDispatcher.authListener(parent.dispatcher, parent.media);
            if (listener != null) {
                listener.onComplete(media, code, data);
            }

            if (ContextUtil.getContext() != null) {
                // Analytics gets the parent's code and data rather than this notice's code, and
                // the message slot is empty for a success.
                SocialAnalytics.authendt(
                        ContextUtil.getContext(),
                        media, "success",
                        parent.code, "",
                        parent.data,
                        CallbackDispatcher.authExtras(parent.dispatcher, media, data));
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

}
