/*
 * On any click, calls the static a.b with the instance given to the constructor; the clicked view
 * is not used.
 */
package com.lorderen.trackbase.widget;

import android.view.View;

import com.unionpay.mobile.android.upwidget.a;

public final class PanelClickListener implements View.OnClickListener {
    public final a target;

    public PanelClickListener(a host) { this.target = host; }

    @Override
    public final void onClick(View view) {
        a.b(this.target);
    }
}
