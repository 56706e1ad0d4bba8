/*
 * Callback that forwards each result, together with the script string it was built with, to the
 * bridge's a method.
 */
package com.lorderen.trackbase.bridge;

import com.unionpay.WebViewJavascriptBridge;

public final class ScriptCallback implements Callback {
    public final WebViewJavascriptBridge bridge;
    public final String script;

    public ScriptCallback(WebViewJavascriptBridge bridge, String script) {
        this.bridge = bridge;
        this.script = script;
    }

    @Override
    public final void onResult(String res) {
        this.bridge.a(this.script, res);
    }
}
