/*
 * Bridge handler that finishes the activity and then reports an empty result through
 * UnionPayLauncher.deliverResult; its data and callback arguments are not used.
 */
package com.lorderen.trackbase.bridge;

import com.unionpay.UPPayWapActivity;

public final class CloseHandler implements BridgeHandler {
    public final UPPayWapActivity activity;

    public CloseHandler(UPPayWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(String data, Callback callback) {
        this.activity.finish();
        UnionPayLauncher.deliverResult("");
    }
}
