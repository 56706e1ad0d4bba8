package com.lorderen.trackbase.pay2;

import android.view.View;

import com.unionpay.mobile.android.pro.views.k;

public final class CancelClickListener implements android.view.View.OnClickListener
{

    public final k panel;

    public CancelClickListener(k owner)
    {
        panel = owner;
    }

    @Override
    public final void onClick(View view)
    {
        k.Q0(panel);
        // The result is marked "cancel" before L() closes the panel.
        k.R0(panel).I.f = "cancel";
        panel.L();
    }
}
