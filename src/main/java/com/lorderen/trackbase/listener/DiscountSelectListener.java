/*
 * Receives the discount chosen in the discount dialog, stores it on the cashier and redraws the
 * discount and amount views.
 */
package com.lorderen.trackbase.listener;

import com.lorderen.app.payment.activity.BDCashierActivity;
import com.lorderen.app.payment.bean.response.DiscountResponse;
import com.lorderen.app.payment.dialog.DiscountDialog;

/**
 * 优惠活动弹窗选定（或取消选定，null）后，收银台更新优惠与应付金额。
 */
public class DiscountSelectListener implements DiscountDialog.OnDiscountSelectListener {

    public final BDCashierActivity activity;

    public DiscountSelectListener(BDCashierActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(DiscountResponse discount) {
        // A null discount clears the selection.
        activity.selectedDiscount2 = discount;
        // Both views are redrawn after the new discount is stored.
        activity.refreshDiscountView();
        activity.refreshAmountView();
    }
}
