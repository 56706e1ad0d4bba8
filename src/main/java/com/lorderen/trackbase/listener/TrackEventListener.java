/*
 * A callback that receives each tracking event as a JSON object.
 */
package com.lorderen.trackbase.listener;

import org.json.JSONObject;

/**
 * 埋点事件监听：每条事件写入本地缓存后回调
 */
public interface TrackEventListener {
    void trackEvent(JSONObject event);
}
