/*
 * Runnable that reports a failed user-info request: it calls the listener's onError, logs the
 * error together with a hint built from UmengText.SOLVE and UrlUtil.ALL_AUTHFAIL, and sends a fail
 * analytics event. The steps share one try, so a throw from the listener skips the logging and the
 * analytics.
 */
package com.umeng.socialize.callback;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.net.analytics.SocialAnalytics;
import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.UmengText;
import com.umeng.socialize.utils.UrlUtil;

class InfoAuthErrorNotice implements Runnable {

    public final InfoAuthCallback parent;

    public final SHARE_MEDIA media;

    public final int code;

    public final Throwable error;

    public InfoAuthErrorNotice(InfoAuthCallback parent, SHARE_MEDIA media, int code, Throwable error) {
        this.parent = parent;
        this.media = media;
        this.code = code;
        this.error = error;

    }

    @Override
    public void run() {
        try {
            UMAuthListener listener = CallbackDispatcher.infoAuthListener(parent.dispatcher, parent.media);
            if (listener != null) {
                listener.onError(media, code, error);
            }
            // The hint is logged in both branches; the error message is logged and printed at
            // runtime only when an error object exists.
            if (error != null) {
                SLog.E(error.getMessage());
                SLog.E(UmengText.SOLVE + UrlUtil.ALL_AUTHFAIL);
                SLog.runtimePrint(error.getMessage());
            } else {
                SLog.E(UmengText.SOLVE + UrlUtil.ALL_AUTHFAIL);
            }
            // A null error sends no fail event, since its message is needed.
            if (ContextUtil.getContext() != null  && error != null) {
                SocialAnalytics.getInfoendt(ContextUtil.getContext(), media, "fail", error.getMessage(), parent.code, null);
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
