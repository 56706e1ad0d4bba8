/*
 * Bridge handler that passes the activity and request data to UPUtils.f, then answers the callback
 * with code "0" and "success" and no payload.
 */
package com.lorderen.trackbase.bridge;

import com.unionpay.UPPayWapActivity;
import com.unionpay.utils.UPUtils;

public final class StoreHandler implements BridgeHandler {
    public final UPPayWapActivity activity;

    public StoreHandler(UPPayWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(String data, Callback callback) {
        UPUtils.f(activity, data);
        if (callback != null) {
            callback.onResult(UPPayWapActivity.c("0", "success", null));
        }
    }
}
