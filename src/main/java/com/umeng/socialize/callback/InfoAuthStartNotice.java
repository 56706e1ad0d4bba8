/*
 * Runnable that calls onStart on the listener resolved by CallbackDispatcher.infoAuthListener from
 * the parent's dispatcher and media, passing this notice's media; nothing is logged or sent to
 * analytics, and exceptions are caught and printed.
 */
package com.umeng.socialize.callback;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class InfoAuthStartNotice implements Runnable {

    public final InfoAuthCallback parent;

    public final SHARE_MEDIA media;

    public InfoAuthStartNotice(InfoAuthCallback parent, SHARE_MEDIA media) {
        this.parent = parent;
        this.media = media;
    }

    @Override
    public void run() {
        try {
            UMAuthListener listener = CallbackDispatcher.infoAuthListener(parent.dispatcher, parent.media);
            if (listener != null) {
                listener.onStart(media);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
