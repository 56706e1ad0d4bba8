/*
 * Click handler that opens the system NFC settings screen with request code 0. It starts it from
 * the object returned by k.H0, which must be a BaseActivity so the result comes back to it.
 */
package com.lorderen.trackbase.pay2;

import android.content.Intent;
import android.view.View;

import com.unionpay.mobile.android.plugin.BaseActivity;
import com.unionpay.mobile.android.pro.views.k;

public final class NfcSettingsClickListener implements View.OnClickListener {

    public final k panel;

    public NfcSettingsClickListener(k owner) {
        panel = owner;
    }

    @Override
    public final void onClick(View view) {
        ((BaseActivity) k.H0(panel)).startActivityForResult(new Intent("android.settings.NFC_SETTINGS"), 0);
    }
}
