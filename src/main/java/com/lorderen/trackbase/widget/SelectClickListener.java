/*
 * On a click, sets -1 on the OptionListAdapter at index j.m of j.v when j.m differs from j.r,
 * passes j.a to j.b and j.r to j.n, then forwards the click to each listener in j.E.
 */
package com.lorderen.trackbase.widget;

import android.view.View;

import java.util.Iterator;

import com.unionpay.mobile.android.upwidget.j;

public final class SelectClickListener implements View.OnClickListener {
    public final j owner;

    public SelectClickListener(j view) { this.owner = view; }

    @Override
    public final void onClick(View view) {
        if (j.m(this.owner) != j.r(this.owner)) {
            Object adapter = j.v(this.owner).get(j.m(this.owner));
            if (adapter instanceof OptionListAdapter) {
                ((OptionListAdapter)adapter).setSelectedPosition(-1);
            }
        }

        j.b(this.owner, j.a(this.owner));
        // Unlike ItemSelectListener, no adapter gets a new selected position here, and j.n
        // receives j.r instead of a clicked position.
        j.n(this.owner, j.r(this.owner));
        Iterator iterator = j.E(this.owner).iterator();

        while (iterator.hasNext()) {
            ((View.OnClickListener)iterator.next()).onClick(view);
        }
    }
}
