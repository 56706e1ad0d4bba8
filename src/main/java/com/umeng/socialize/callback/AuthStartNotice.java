/*
 * Runnable that tells the UMAuthListener, found from the parent's dispatcher and media, that
 * authorization has started, passing this notice's media; no analytics is sent, and a missing
 * listener makes it a no-op.
 */
package com.umeng.socialize.callback;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Auth开始
 */
class AuthStartNotice implements Runnable {

    public final AuthCallback parent;

    public final SHARE_MEDIA media;

    public AuthStartNotice(AuthCallback parent, SHARE_MEDIA media) {
        this.parent = parent;
          this.media = media;
    }

    @Override
    public void run() {
        try {
            UMAuthListener listener = CallbackDispatcher.authListener(parent.dispatcher, parent.media);
            if (listener != null) {
                listener.onStart(media);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

}
