/*
 * On any click, calls the static q.d with the q instance given to the constructor; the clicked
 * view is not used.
 */
package com.lorderen.trackbase.widget;

import android.view.View;

import com.unionpay.mobile.android.upwidget.q;

public final class DialogDismissListener implements View.OnClickListener {
    public final q owner;

    public DialogDismissListener(q host) { this.owner = host; }

    @Override
    public final void onClick(View view) {
        q.d(this.owner);
    }
}
