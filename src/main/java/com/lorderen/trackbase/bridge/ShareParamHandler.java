/*
 * Bridge handler that checks the share request data is a JSON object with the keys url, app,
 * title, desp and md5. Failures go to the callback as code "1" with the exception message; when
 * every key is present, no callback is made.
 */
package com.lorderen.trackbase.bridge;

import com.unionpay.UPPayWapActivity;

import org.json.JSONObject;

public final class ShareParamHandler implements BridgeHandler {
    public final UPPayWapActivity activity;

    public ShareParamHandler(UPPayWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(String data, Callback callback) {
        try {
            JSONObject obj = new JSONObject(data);
            try {
                // Only checks that all keys are present; missing ones are reported to the callback
                obj.get("url");
                obj.get("app");
                obj.get("title");
                obj.get("desp");
                obj.get("md5");
            } catch (Exception e) {
                if (callback != null) {
                    callback.onResult(UPPayWapActivity.c("1", e.getMessage(), null));
                }
            }
        } catch (Exception e2) {
            if (callback != null) {
                callback.onResult(UPPayWapActivity.c("1", e2.getMessage(), null));
            }
        }
    }
}
