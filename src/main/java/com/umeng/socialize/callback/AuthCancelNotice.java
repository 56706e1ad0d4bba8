/*
 * Runnable that delivers an authorization cancel to the app's UMAuthListener and then records a
 * cancel analytics event. The listener is fetched through CallbackDispatcher using the parent
 * callback's dispatcher and media, while this notice's own media and code are what the listener
 * receives.
 */
package com.umeng.socialize.callback;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.net.analytics.SocialAnalytics;
import com.umeng.socialize.utils.ContextUtil;

class AuthCancelNotice implements Runnable {

    public final AuthCallback parent;

    public final SHARE_MEDIA media;

    public final int code;

    public AuthCancelNotice(AuthCallback parent, SHARE_MEDIA media, int code) {
        this.parent = parent;
        this.media = media;
        this.code = code;
    }

    @Override
    public void run() {
        // Any Throwable from the listener or analytics is caught and printed, so it never escapes
        // run().
        try {

            UMAuthListener listener = CallbackDispatcher.authListener(parent.dispatcher, parent.media);
            if (listener != null) {
                listener.onCancel(media, code);
            }
            if (ContextUtil.getContext() != null) {

                SocialAnalytics.authendt(ContextUtil.getContext(), media, "cancel", parent.code, "", parent.data, null);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
