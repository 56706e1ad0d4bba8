/*
 * Relays one click to each View.OnClickListener in the collection j.z returns for the owner, in
 * iteration order; an empty collection does nothing.
 */
package com.lorderen.trackbase.widget;

import android.view.View;

import java.util.Iterator;

import com.unionpay.mobile.android.upwidget.j;

public final class SelectorClickDispatcher implements View.OnClickListener {
    public final j owner;

    public SelectorClickDispatcher(j view) {
        this.owner = view;
    }

    @Override
    public final void onClick(View view) {
        Iterator iterator = j.z(this.owner).iterator();

        while(iterator.hasNext()) {
            ((View.OnClickListener)iterator.next()).onClick(view);
        }

    }
}
