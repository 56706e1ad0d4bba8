/*
 * Passes a click on a discount row to the item click listener of the row's adapter, using the
 * position captured at construction.
 */
package com.lorderen.trackbase.listener;

import android.view.View;

import com.lorderen.app.payment.adapter.BDDiscountAdapter.DiscountItemDelegate;

/**
 * 优惠活动行的点击：交给列表的 OnItemClickListener。
 */
public class DiscountClickListener implements View.OnClickListener {

    public final DiscountItemDelegate delegate;
    public final int position;

    public DiscountClickListener(DiscountItemDelegate delegate, int position) {
        this.delegate = delegate;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens when the adapter has no item listener.
        ItemClicks.dispatch(v, position);
    }
}
