/*
 * Bridge handler that passes the activity and request data to UPUtils.a and returns its result as
 * the third argument of UPPayWapActivity.c, with code "0" and "success".
 */
package com.lorderen.trackbase.bridge;

import com.unionpay.UPPayWapActivity;
import com.unionpay.utils.UPUtils;

public final class QueryHandler implements BridgeHandler {
    public final UPPayWapActivity activity;

    public QueryHandler(UPPayWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(String data, Callback callback) {
        String result = UPUtils.a(activity, data);
        // Without a callback the result is dropped.
        if (callback != null) {
            callback.onResult(UPPayWapActivity.c("0", "success", result));
        }
    }
}
