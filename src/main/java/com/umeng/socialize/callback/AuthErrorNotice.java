/*
 * Runnable that reports an authorization failure: it calls the UMAuthListener's onError, writes
 * the error message to both SLog outputs, then sends a fail analytics event. The steps run in
 * order inside one try, so a throw from the listener skips the logging and the analytics.
 */
package com.umeng.socialize.callback;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.net.analytics.SocialAnalytics;
import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.SLog;

class AuthErrorNotice implements Runnable {

    public final AuthCallback parent;

    public final SHARE_MEDIA media;

    public final int code;

    public final Throwable error;

    public AuthErrorNotice(AuthCallback parent, SHARE_MEDIA media, int code, Throwable error) {
        this.parent = parent;
        this.media = media;
        this.code = code;
        this.error = error;

    }

    @Override
    public void run() {
        try {
            UMAuthListener listener = CallbackDispatcher.authListener(parent.dispatcher, parent.media);
            if (listener != null) {
                listener.onError(media, code, error);
            }
            // A null error is still logged, using the literal text null.
            if (error != null) {
                SLog.E(error.getMessage());
                SLog.runtimePrint(error.getMessage());
            } else {
                SLog.E("null");
                SLog.runtimePrint("null");
            }
            // The event needs the error's message, so a null error sends no fail event.
            if (ContextUtil.getContext() != null && error != null) {

                SocialAnalytics.authendt(ContextUtil.getContext(), media, "fail", parent.code, error.getMessage(), parent.data, null);
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
