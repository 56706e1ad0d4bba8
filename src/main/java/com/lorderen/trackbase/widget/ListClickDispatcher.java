/*
 * Relays one click to each View.OnClickListener in the collection g.e returns for the owner, in
 * iteration order; an empty collection does nothing.
 */
package com.lorderen.trackbase.widget;

import android.view.View;

import java.util.Iterator;

import com.unionpay.mobile.android.upwidget.g;

public final class ListClickDispatcher implements View.OnClickListener {
    public final g owner;

    public ListClickDispatcher(g host) { this.owner = host; }

    @Override
    public final void onClick(View view) {
        Iterator iterator = g.e(this.owner).iterator();

        while(iterator.hasNext()) {
            ((View.OnClickListener)iterator.next()).onClick(view);
        }
    }
}
