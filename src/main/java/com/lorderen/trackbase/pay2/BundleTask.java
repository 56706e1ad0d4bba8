/*
 * Runnable that asks the panel k for a Bundle built from a request key and parameter map, then
 * sends that Bundle as a what-0 message through the sendMessage and obtainMessage pair returned by
 * k.P0.
 */
package com.lorderen.trackbase.pay2;

import android.os.Bundle;

import com.unionpay.mobile.android.pro.views.k;

import java.util.HashMap;

public final class BundleTask implements Runnable {

    public final k panel;
    public final String key;
    public final HashMap params;

    public BundleTask(k owner, String requestKey, HashMap hashmap) {
        panel = owner;
        key = requestKey;
        params = hashmap;
    }

    @Override
    public final void run() {
        k target = panel;
        String requestKey = key;
        k.O0(target);
        // The key and map are final fields, so every run of this task builds its Bundle from the
        // same inputs.
        Bundle bundle = target.Z(requestKey, params);
        // A null Bundle is still sent, as a message whose obj is null, so the receiver gets a
        // reply either way.
        k.P0(panel).sendMessage(k.P0(panel).obtainMessage(0, bundle != null ? ((Object) (bundle)) : null));
    }
}
