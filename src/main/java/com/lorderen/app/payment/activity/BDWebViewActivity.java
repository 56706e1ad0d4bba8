/*
 * Hosts an H5 page in a WebView. initView configures the WebSettings and attaches the payment
 * Chrome and view clients, both given this activity. initData then loads the URL from the "URL"
 * intent extra, or closes the page when that extra is null or empty. initData uses the webView
 * field assigned in initView.
 */
package com.lorderen.app.payment.activity;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lorderen.app.payment.R;
import com.lorderen.app.payment.activity.base.BDPayBaseActivity;
import com.lorderen.trackbase.web.PaymentWebChromeClient;
import com.lorderen.trackbase.web.PaymentWebViewClient;

/**
 * H5页面
 */
public class BDWebViewActivity extends BDPayBaseActivity {

    public WebView webView;

    @Override
    public int setLayout() {
        return R.layout.activity_payment_webview;
    }

    @Override
    public void initView() {
        super.initView();
        // Null-checked here, yet initData calls loadUrl on this field without a check.
        webView = findViewById(R.id.wb_page);

        if (webView != null) {
            //前段相关设置
            WebSettings webSettings = webView.getSettings();
            if (webSettings != null) {
                // Lets a secure page load some insecure content in the browser-compatible way; the
                // same mode is set again further down.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                //适应比例
                webSettings.setLoadWithOverviewMode(false);

                webSettings.setSaveFormData(true);
                // Pages are always loaded from the network and never from the cache; the cache
                // mode is set again below with the same value.
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                webSettings.setSupportZoom(true);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setDisplayZoomControls(false);

                webView.requestFocus();
                //支持获取手势焦点
                webView.setFocusable(true);
                // Remote debugging of page content is on only when the app is built with the
                // debuggable flag.
                WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

                webSettings.setUseWideViewPort(true);
                webSettings.setSavePassword(true);

                //h5定位
                webSettings.setGeolocationEnabled(true);
                webSettings.setDomStorageEnabled(true);
                //打开js支持
                webSettings.setJavaScriptEnabled(true);

                //禁用缓存
                webSettings.setAppCacheEnabled(false);
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

                webSettings.setUseWideViewPort(true);
                webSettings.setSupportZoom(true);
                // Later calls override earlier ones, so built-in zoom controls end up off and
                // overview mode, set below, ends up on.
                webSettings.setBuiltInZoomControls(false);
                webSettings.setDomStorageEnabled(true);
                // Together with letting JavaScript open windows, this allows the page to request
                // new windows, which the Chrome client receives.
                webSettings.setSupportMultipleWindows(true);
                webSettings.setUseWideViewPort(true);
                webSettings.setAllowFileAccess(true);
                webSettings.setUseWideViewPort(true);
                //浏览器规则
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setAllowFileAccess(true);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                webSettings.setLoadsImagesAutomatically(true);
                webSettings.setDefaultTextEncodingName("utf-8");
                webSettings.setDomStorageEnabled(true);
                // Both clients get this activity, which they can use for page events.
                webView.setWebChromeClient(new PaymentWebChromeClient(this));
                webView.setWebViewClient(new PaymentWebViewClient(this));
            }
        }

    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initData() {
        super.initData();
        // The caller must pass the page address under the "URL" key.
        String url = getIntent().getStringExtra("URL");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            // With no address there is nothing to show, so the page closes at once.
            this.finish();
        }
    }
}
