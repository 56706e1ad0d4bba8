/*
 * Click handler that always calls k.T first. When built with enabled true, it then calls the
 * panel's L. Otherwise it calls U, clears the V and W containers, recolors and resets X, and calls
 * C and a0 with k.Y's value.
 */
package com.lorderen.trackbase.pay2;

import android.view.View;

import com.unionpay.mobile.android.pro.views.k;

public final class ResetViewClickListener implements View.OnClickListener {

    public final k panel;

    public final boolean enabled;

    public ResetViewClickListener(k owner, boolean flag) {
        panel = owner;
        enabled = flag;
    }

    @Override
    public final void onClick(View view) {
        k.T(panel);
        if (enabled) {
            panel.L();
            return;
        }

        k.U(panel);
        k.V(panel).removeAllViews();
        k.W(panel).removeAllViews();
        k.X(panel).setBackgroundColor(-16686660);
        k.X(panel).c(0);
        panel.C();
        panel.a0(k.Y(panel));
    }
}
