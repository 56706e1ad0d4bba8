/*
 * Declares the SDK configuration contract, extending Completable, with accessors for tracking,
 * debug, identity, location, server, session and project settings.
 */
package com.lorderen.app.tracking.sdk.other;

import com.lorderen.trackbase.core.Completable;

import org.json.JSONObject;

/**
 * SDK config
 */
public interface TrackConfig extends Completable {
    boolean isTrackingEnabled();

    void setDebugMode(boolean debugMode);

    void setLoginId(String loginId);

    void setLocationEnabled(boolean enabled);

    void setServerUrl(String url);

    void setUserAgent(String userAgent);

    int getSessionTime();

    JSONObject getSuperProperties();

    String getDeviceId();

    /**
     * Takes the nested SADataAPI.AutoTrackEventType, not the int bit flags from the open
     * AutoTrackEventType interface.
     */
    boolean isAutoTrackEventEnabled(SADataAPI.AutoTrackEventType eventType);

    String getProjectId();

    String getAppVersion();
}
