/*
 * Reuses the page's own restart button, so paying again runs exactly the same click handler.
 */
package com.lorderen.trackbase.callback;

import android.view.View;

import com.lorderen.app.payment.activity.BDMiddleActivity;

/**
 * 中间页“是否确认放弃支付？”的“重新支付”：重新打开收银台（同页面上的“重新支付”按钮）。
 */
public class ConfirmListener implements View.OnClickListener {

    public final BDMiddleActivity activity;

    public ConfirmListener(BDMiddleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backDialog.dismiss();
        // performClick runs restartButton's listener synchronously, after the dialog is gone.
        activity.restartButton.performClick();
    }
}
