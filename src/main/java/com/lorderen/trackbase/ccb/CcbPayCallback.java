/*
 * OkHttp callback for the CCB order query. Both paths switch to the UI thread and report through
 * CcbPayHelper, with code 0 for paid and 1 for anything else.
 */
package com.lorderen.trackbase.ccb;

import android.app.Activity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 建行查单（TXCODE=SDK4CX）的应答：SUCCESS=Y 为已支付，其余为未支付。
 */
public class CcbPayCallback implements Callback {

    public final CcbPayHelper helper;
    public final Activity activity;

    public CcbPayCallback(CcbPayHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A network failure is reported as failure (1) and is not retried.
        activity.runOnUiThread(() -> helper.notifyPayResult(1, "支付结果查询失败"));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A missing body becomes an empty string. That string has no SUCCESS= key, so the order
        // counts as unpaid.
        String body = response.body() == null ? "" : response.body().string();
        // Example: "SUCCESS=y&..." reads "y", which equalsIgnoreCase accepts as paid.
        boolean paid = "Y".equalsIgnoreCase(CcbRequestUtil.getParamValue(body, "SUCCESS="));
        activity.runOnUiThread(() -> helper.notifyPayResult(paid ? 0 : 1, paid ? "支付成功" : "支付失败"));
    }
}
