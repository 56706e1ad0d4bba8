/*
 * Passes a click on a coupon ad row to the item click listener of the row's adapter, using the
 * position captured at construction.
 */
package com.lorderen.trackbase.listener;

import android.view.View;

import com.lorderen.app.payment.adapter.BDAdAdapter.CouponItemDelegate;

/**
 * 支付结果页优惠券广告行的点击：交给列表的 OnItemClickListener。
 */
public class AdCouponClickListener implements View.OnClickListener {

    public final CouponItemDelegate delegate;
    public final int position;

    public AdCouponClickListener(CouponItemDelegate delegate, int position) {
        this.delegate = delegate;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens when the adapter has no item listener.
        ItemClicks.dispatch(v, position);
    }
}
