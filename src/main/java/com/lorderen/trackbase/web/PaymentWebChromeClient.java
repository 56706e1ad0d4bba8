/*
 * Forwards each page title the WebView reports to the cashier activity's title bar after the
 * default handling runs. The update is skipped while either the bar or the title is null.
 */
package com.lorderen.trackbase.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lorderen.app.payment.activity.BDWebViewActivity;

/**
 * H5 支付页的标题显示在收银台标题栏上。
 */
public class PaymentWebChromeClient extends WebChromeClient {

    public final BDWebViewActivity activity;

    public PaymentWebChromeClient(BDWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (activity.mBDTitleBar != null && title != null) {
            activity.mBDTitleBar.setTitle(title);
        }
    }
}
