/*
 * Click handler whose only action is to call k.S0 on the panel it was built with; it keeps no
 * state of its own.
 */
package com.lorderen.trackbase.pay2;

import android.view.View;

import com.unionpay.mobile.android.pro.views.k;

public final class RefreshClickListener implements View.OnClickListener {

    public final k panel;

    public RefreshClickListener(k owner) {
        panel = owner;
    }

    @Override
    public final void onClick(View view) {
        k.S0(panel);
    }
}
