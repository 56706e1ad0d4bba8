/*
 * Describes one kind of list row: it supplies its layout id, says whether it fits an item at a
 * position, and binds that item to a holder.
 */
package com.lorderen.trackbase.adapter;

import com.lorderen.app.payment.adapter.base.IViewHolder;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();
    boolean isForViewType(T item, int position);
    void convert(IViewHolder holder, T item, int position);
}
