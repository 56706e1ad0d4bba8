/*
 * Passes a click on an ad row to the item click listener of the row's list adapter, with the row's
 * position.
 */
package com.lorderen.trackbase.listener;

import android.view.View;

import com.lorderen.app.payment.adapter.BDAdAdapter.AdItemDelegate;

/**
 * 支付结果页广告行的点击：交给列表的 OnItemClickListener。
 */
public class AdClickListener implements View.OnClickListener {

    public final AdItemDelegate delegate;
    public final int position;

    public AdClickListener(AdItemDelegate delegate, int position) {
        this.delegate = delegate;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is the one fixed when the listener was created.
        ItemClicks.dispatch(v, position);
    }
}
