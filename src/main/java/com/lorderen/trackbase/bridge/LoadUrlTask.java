/*
 * Runnable that loads a stored URL into the bridge's WebView when run, so the load can be posted
 * to the thread that owns the WebView.
 */
package com.lorderen.trackbase.bridge;

import com.unionpay.WebViewJavascriptBridge;

public final class LoadUrlTask implements Runnable {
    public final WebViewJavascriptBridge bridge;
    public final String url;

    public LoadUrlTask(WebViewJavascriptBridge bridge, String url) {
        this.bridge = bridge;
        this.url = url;
    }

    @Override
    public final void run() {
        this.bridge.mWebView.loadUrl(this.url);
    }
}
