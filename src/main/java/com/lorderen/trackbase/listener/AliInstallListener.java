/*
 * Closes the cashier's notInstallDialog and asks UnionPayConfig.openAppMarket to show a package in
 * an app market.
 */
package com.lorderen.trackbase.listener;

import android.view.View;

import com.lorderen.app.payment.activity.BDCashierActivity;
import com.lorderen.trackbase.checkout.UnionPayConfig;

/**
 * “未安装支付宝”提示的“去安装”：打开应用市场的支付宝页。
 */
public class AliInstallListener implements View.OnClickListener {

    public final BDCashierActivity activity;

    public AliInstallListener(BDCashierActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.notInstallDialog.dismiss();
        // The package name selects which app's market page opens.
        UnionPayConfig.openAppMarket(activity, "com.eg.android.AlipayGphone");
    }
}
