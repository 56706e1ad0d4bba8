/*
 * Bridge handler that reads the request data as a boolean, passes it with the activity to
 * UPPayWapActivity.e, and answers the callback with code "0" and "success".
 */
package com.lorderen.trackbase.bridge;

import com.unionpay.UPPayWapActivity;

public final class FlagHandler implements BridgeHandler {
    public final UPPayWapActivity activity;

    public FlagHandler(UPPayWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(String data, Callback callback) {
        // parseBoolean gives true only for "true" in any letter case; anything else, null
        // included, gives false.
        boolean flag = Boolean.parseBoolean(data);
        UPPayWapActivity.e(activity, flag);
        if (callback != null) {
            callback.onResult(UPPayWapActivity.c("0", "success", null));
        }
    }
}
