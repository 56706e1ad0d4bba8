/*
 * Relays one item click to each AdapterView.OnItemClickListener in the collection g.a returns for
 * the owner.
 */
package com.lorderen.trackbase.widget;

import android.view.View;
import android.widget.AdapterView;

import java.util.Iterator;

import com.unionpay.mobile.android.upwidget.g;

public final class ListItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final g owner;

    public ListItemClickDispatcher(g host) { this.owner = host; }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // parent, view, position and id are passed through unchanged, in iteration order; an empty
        // collection does nothing.
        Iterator iterator = g.a(this.owner).iterator();

        while(iterator.hasNext()) {
            ((AdapterView.OnItemClickListener)iterator.next()).onItemClick(parent, view, position, id);
        }
    }
}
