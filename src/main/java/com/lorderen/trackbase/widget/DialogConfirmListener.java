/*
 * On any click, calls the static q.g with the q instance given to the constructor; the clicked
 * view is not used.
 */
package com.lorderen.trackbase.widget;

import android.view.View;

import com.unionpay.mobile.android.upwidget.q;

public final class DialogConfirmListener implements View.OnClickListener {
    public final q owner;

    public DialogConfirmListener(q host) { this.owner = host; }

    @Override
    public final void onClick(View view) {
        q.g(this.owner);
    }
}
