/*
 * Relays one click to every View.OnClickListener held by the owning DetailListAdapter, in the
 * order they sit in its list.
 */
package com.lorderen.trackbase.widget;

import android.view.View;

import java.util.Iterator;

public final class DetailClickDispatcher implements View.OnClickListener {
    public final DetailListAdapter owner;

    public DetailClickDispatcher(DetailListAdapter param) {
        this.owner = param;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time, so listeners added later are included; an empty list does nothing.
        Iterator iterator = DetailListAdapter.getListeners(this.owner).iterator();

        while(iterator.hasNext()) {
            ((View.OnClickListener)iterator.next()).onClick(view);
        }

    }
}
