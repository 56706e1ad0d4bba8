/*
 * Click handler driven by the JSONObject stored as the clicked view's tag. A non-empty errMsg is
 * handed to k.q0. Otherwise the action and value fields go to k.d0.
 */
package com.lorderen.trackbase.pay2;

import android.text.TextUtils;
import android.view.View;

import com.lorderen.trackbase.json.JsonHelper;
import com.unionpay.mobile.android.pro.views.k;

import org.json.JSONObject;

public final class ErrorActionClickListener implements View.OnClickListener {

    public final k panel;

    public ErrorActionClickListener(k owner) {
        panel = owner;
    }

    @Override
    public final void onClick(View view) {
        // The view's tag must be a JSONObject, or this cast throws ClassCastException.
        JSONObject jsonobject = (JSONObject) view.getTag();
        String errMsg = JsonHelper.getString(jsonobject, "errMsg");
        if (errMsg != null && !TextUtils.isEmpty(errMsg)) {
            k.q0(panel, errMsg);
            return;
        }

        String action = JsonHelper.getString(jsonobject, "action");
        // The value gets ,"carrier_tp":"7" appended as raw text, so it is treated as a JSON
        // fragment that this extra member can follow.
        String value = JsonHelper.getString(jsonobject, "value") + ",\"carrier_tp\":\"7\"";
        k.d0(panel, action, value);
    }
}
