/*
 * Closes the cashier's notInstallDialog when the button is tapped.
 */
package com.lorderen.trackbase.listener;

import android.view.View;

import com.lorderen.app.payment.activity.BDCashierActivity;

/**
 * “未安装微信”提示的“我知道了”：关掉提示。
 */
public class WxCancelListener implements View.OnClickListener {

    public final BDCashierActivity activity;

    public WxCancelListener(BDCashierActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only dismisses the dialog; the checkout screen stays as it was.
        activity.notInstallDialog.dismiss();
    }
}
