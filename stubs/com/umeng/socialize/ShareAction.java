// Stand-in for the Umeng share SDK: com.umeng.socialize.ShareAction. There is no WeChat/QQ/Weibo app to share
// to: share() records what was asked and answers the listener on the main thread as the person chose, per the
// setting (system property) "umeng.share.choice": "result" (shared, the default), "cancel" or "error".
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    /** Every share asked for, as "PLATFORM|text". */
    public static final List<String> shared = new ArrayList<>();

    private SHARE_MEDIA platform;
    private String text;
    private UMShareListener listener;

    /**
     * The activity is ignored here; the real ShareAction needs it to open the chosen app.
     */
    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        shared.add(platform + "|" + text);
        String choice = System.getProperty("umeng.share.choice", "result");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            listener.onStart(platform);
            if ("cancel".equals(choice)) listener.onCancel(platform);
            else if ("error".equals(choice)) listener.onError(platform, new IllegalStateException("share failed"));
            else listener.onResult(platform);
        });
    }
}
