/*
 * Click handler that calls w() on h0's object and hides the soft keyboard for the panel's window
 * using the InputMethodManager from k.I0. It then calls J0 and M0, and passes l0's f() and e() to
 * n0.
 */
package com.lorderen.trackbase.pay2;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.unionpay.mobile.android.pro.views.k;

public final class HideKeyboardClickListener implements View.OnClickListener {

    public final k panel;

    public HideKeyboardClickListener(k owner) {
        panel = owner;
    }

    @Override
    public final void onClick(View view) {
        k.h0(panel).w();
        ((InputMethodManager) k.I0(panel).getSystemService("input_method")).hideSoftInputFromWindow(panel.getWindowToken(), 0);
        k.J0(panel);
        k.M0(panel);
        k.n0(panel, k.l0(panel).f(), k.l0(panel).e());
    }
}
