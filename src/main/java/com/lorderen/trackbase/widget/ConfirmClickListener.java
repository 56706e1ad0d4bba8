/*
 * On any click, disables the view returned by j.B, hides the one from j.C and shows the one from
 * j.D.
 */
package com.lorderen.trackbase.widget;

import android.view.View;

import com.unionpay.mobile.android.upwidget.j;

public final class ConfirmClickListener implements View.OnClickListener {
    public final j owner;

    public ConfirmClickListener(j view) {
        this.owner = view;
    }

    @Override
    public final void onClick(View view) {
        j.B(this.owner).setEnabled(false);
        // 8 is View.GONE, which frees the view's layout space; 0 on the next line is View.VISIBLE.
        j.C(this.owner).setVisibility(8);
        j.D(this.owner).setVisibility(0);
    }
}
