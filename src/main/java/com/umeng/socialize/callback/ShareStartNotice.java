/*
 * Runnable that calls onStart on the UMShareListener found through
 * CallbackDispatcher.shareListener for the parent's dispatcher and media, passing this notice's
 * media; no analytics is sent, and any Throwable is caught and printed.
 */
package com.umeng.socialize.callback;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareStartNotice implements Runnable {

    public final ShareCallback parent;

    public final SHARE_MEDIA media;

    public ShareStartNotice(ShareCallback parent, SHARE_MEDIA media) {
        this.parent = parent;
        this.media = media;
    }

    @Override
    public void run() {
        try {
            UMShareListener listener = CallbackDispatcher.shareListener(parent.dispatcher, parent.media);
            if (listener != null) {
                listener.onStart(media);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
