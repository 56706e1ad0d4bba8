package com.lorderen.trackbase.task;

import android.content.Context;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.lorderen.app.tracking.sdk.other.SADataAPI;
import com.lorderen.trackbase.util.TrackLogger;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * H5 埋点的 JS 桥：H5 页面把事件（{event, properties, server_url}）交给 App，由 App 的埋点 SDK 记录并上报，
 * 事件带上此 WebView 的附加属性；enableVerify 时只收上报地址与 App 相同的事件
 */
public class TrackWebView {
    private final JSONObject properties;
    private final boolean enableVerify;

    public TrackWebView(Context context, JSONObject properties, boolean enableVerify) {
        this.properties = properties;
        this.enableVerify = enableVerify;
    }

    public TrackWebView(Context context, JSONObject properties, boolean enableVerify, View webView) {
        this(context, properties, enableVerify);
    }

    /**
     * Called from page JavaScript, on a WebView background thread rather than the main thread.
     */
    @JavascriptInterface
    public void sensorsdata_track(String event) {
        try {
            JSONObject data = new JSONObject(event);
            AutoTrackConfig config = SADataAPI.sharedInstance().getConfig();
            // Drops the event when no config exists. With verify on, it also drops it when
            // server_url is missing, read as an empty string, or differs.
            if (config == null || (enableVerify && !config.serverUrl.equals(data.optString("server_url")))) {
                return;
            }
            JSONObject eventProperties = data.optJSONObject("properties");
            eventProperties = eventProperties == null ? new JSONObject() : eventProperties;
            // This WebView's properties overwrite keys of the same name sent by the page.
            if (properties != null) {
                for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    eventProperties.put(key, properties.get(key));
                }
            }
            // getString throws when event is missing. The catch logs the error, and nothing is
            // tracked.
            SADataAPI.sharedInstance().track(data.getString("event"), eventProperties);
        } catch (Exception e) {
            TrackLogger.logChunked("TrackWebView", e.toString(), e);
        }
    }
}
