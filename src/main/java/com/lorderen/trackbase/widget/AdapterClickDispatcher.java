/*
 * Relays one click to every View.OnClickListener held by the owning OptionListAdapter, in the
 * order they were added.
 */
package com.lorderen.trackbase.widget;

import android.view.View;

import java.util.Iterator;

public final class AdapterClickDispatcher implements View.OnClickListener {
    public final OptionListAdapter owner;

    public AdapterClickDispatcher(OptionListAdapter param) {
        this.owner = param;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time, so listeners added later are included; an empty list does nothing.
        Iterator iterator = OptionListAdapter.getListeners(this.owner).iterator();

        while(iterator.hasNext()) {
            ((View.OnClickListener)iterator.next()).onClick(view);
        }

    }
}
