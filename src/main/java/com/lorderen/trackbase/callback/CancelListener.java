/*
 * Closes the abandon dialog, then finishes the middle page, which returns to the screen below it.
 */
package com.lorderen.trackbase.callback;

import android.view.View;

import com.lorderen.app.payment.activity.BDMiddleActivity;

/**
 * 中间页“是否确认放弃支付？”的“确认”：放弃本次支付，回到收银台。
 */
public class CancelListener implements View.OnClickListener {

    public final BDMiddleActivity activity;

    public CancelListener(BDMiddleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it does not outlive the window of the finishing
        // activity.
        activity.backDialog.dismiss();
        activity.finish();
    }
}
