/*
 * Click handler that compares StateChecker.evaluate's result for B0 and C0 against
 * StateCodes.TARGET. On a match it calls N twice and stops. Otherwise it calls N once, or twice
 * when D0's J flag was set, then stores TARGET in F0's N0 and calls G0.
 */
package com.lorderen.trackbase.pay2;

import android.view.View;

import com.lorderen.trackbase.check.StateChecker;
import com.lorderen.trackbase.status.StateCodes;
import com.unionpay.mobile.android.pro.views.k;

public final class StatusCheckClickListener implements View.OnClickListener {

    public final k panel;

    public StatusCheckClickListener(k owner) {
        panel = owner;
    }

    @Override
    public final void onClick(View view) {
        int state = StateChecker.evaluate(k.B0(panel), k.C0(panel));
        if (state == StateCodes.TARGET.intValue()) {
            panel.N();
            panel.N();
            return;
        }

        panel.N();
        // The extra N call happens only while J is true, and J is cleared right after.
        if (k.D0(panel).J) {
            panel.N();
            k.E0(panel).J = false;
        }

        k.F0(panel).N0 = StateCodes.TARGET;
        k.G0(panel);
    }
}
