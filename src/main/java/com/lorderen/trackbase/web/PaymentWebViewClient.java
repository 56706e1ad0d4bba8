/*
 * The scheme check ignores case, so HTTPS links also stay in the WebView by returning false. Every
 * other scheme, or a missing one, is sent as an ACTION_VIEW intent from the cashier activity.
 */
package com.lorderen.trackbase.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorderen.app.payment.activity.BDWebViewActivity;

/**
 * H5 支付页：网页地址留在页内打开，钱包等应用的地址（alipays://、weixin:// …）交给系统打开。
 */
public class PaymentWebViewClient extends WebViewClient {

    public final BDWebViewActivity activity;

    public PaymentWebViewClient(BDWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            activity.showToast("未安装可打开此支付的应用");
        }
        // Both branches return true, so the WebView never tries to load a non-web link itself,
        // whether an app opened it or the toast was shown instead.
        return true;
    }
}
