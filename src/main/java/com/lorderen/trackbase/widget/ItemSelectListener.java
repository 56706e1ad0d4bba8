/*
 * On an item click, sets -1 on the OptionListAdapter at index j.m of j.v when j.m differs from
 * j.r, sets the clicked position on the adapter at index j.a, passes j.a to j.b and the position
 * to j.n, then forwards the click to each listener in j.x.
 */
package com.lorderen.trackbase.widget;

import android.view.View;
import android.widget.AdapterView;

import java.util.Iterator;

import com.unionpay.mobile.android.upwidget.j;

public final class ItemSelectListener implements AdapterView.OnItemClickListener {
    public final j owner;

    public ItemSelectListener(j view) { this.owner = view; }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tags the clicked view with the boxed value of j.a, which the listeners called below can
        // read from the same view.
        view.setTag(Integer.valueOf(j.a(this.owner)));
        // Clear the selection in the previously selected adapter
        if(j.m(this.owner) != j.r(this.owner)) {
            Object adapter = j.v(this.owner).get(j.m(this.owner));
            if(adapter instanceof OptionListAdapter) {
                ((OptionListAdapter)adapter).setSelectedPosition(-1);
            }
        }

        Object adapter1 = j.v(this.owner).get(j.a(this.owner));
        if(adapter1 instanceof OptionListAdapter) {
            ((OptionListAdapter)adapter1).setSelectedPosition(position);
        }

        j.b(this.owner, j.a(this.owner));
        j.n(this.owner, position);
        // Called after both adapters are updated, so listeners see the new selected positions.
        Iterator iterator = j.x(this.owner).iterator();

        while(iterator.hasNext()) {
            ((AdapterView.OnItemClickListener)iterator.next()).onItemClick(parent, view, position, id);
        }
    }
}
