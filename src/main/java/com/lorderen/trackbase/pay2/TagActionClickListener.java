/*
 * Click handler that reads the clicked view's tag as a String, passes it to t0, calls A0, and then
 * calls j0 with the same tag and an empty string.
 */
package com.lorderen.trackbase.pay2;

import android.view.View;

import com.unionpay.mobile.android.pro.views.k;

public final class TagActionClickListener implements View.OnClickListener {

    public final k panel;

    public TagActionClickListener(k owner) {
        panel = owner;
    }

    @Override
    public final void onClick(View view) {
        // The tag must be a String or null; any other type throws ClassCastException.
        String tag = (String) view.getTag();
        k.t0(panel, tag);
        k.A0(panel);
        k.j0(panel, tag, "");
    }
}
