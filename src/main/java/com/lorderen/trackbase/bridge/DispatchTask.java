/*
 * Runnable that defers one handler invocation, carrying the handler's data and callback so the
 * call can be posted and run later.
 */
package com.lorderen.trackbase.bridge;

import com.unionpay.WebViewJavascriptBridge;

public final class DispatchTask implements Runnable {
    public final WebViewJavascriptBridge bridge;
    public final BridgeHandler handler;
    public final String data;
    public final Callback callback;

    public DispatchTask(WebViewJavascriptBridge bridge, BridgeHandler handler, String data, Callback callback) {
        this.bridge = bridge;
        this.handler = handler;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // A null handler makes the task a no-op, so the callback is never called.
        if (this.handler != null) {
            this.handler.handle(this.data, this.callback);
        }
    }
}
