/*
 * Customizes how the bridge's WebView handles page console output and JavaScript alerts; the
 * bridge is kept so alert text can be shown as a toast using its mContext.
 */
package com.lorderen.trackbase.bridge;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.unionpay.WebViewJavascriptBridge;

public final class BridgeChromeClient extends WebChromeClient {
    public final WebViewJavascriptBridge bridge;

    public BridgeChromeClient(WebViewJavascriptBridge bridge) {
        this.bridge = bridge;
    }

    /**
     * Returning true marks every console message as handled, so the WebView does not log it
     * itself.
     */
    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return true;
    }

    @Override
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        // Cancelling completes the page's alert() call at once, and returning true stops the
        // WebView from showing its own dialog.
        jsResult.cancel();
        Toast.makeText(this.bridge.mContext, message, Toast.LENGTH_SHORT).show();
        return true;
    }
}
