package com.lorderen.app.tracking.sdk.open;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lorderen.app.tracking.sdk.other.SADataAPI;
import com.lorderen.app.tracking.sdk.other.SdkConfigHolder;
import com.lorderen.app.tracking.sdk.other.WebViewBridge;
import com.lorderen.trackbase.listener.TrackEventListener;
import com.lorderen.trackbase.task.AutoTrackConfig;
import com.lorderen.trackbase.util.TrackLogger;

import java.util.Map;

import org.json.JSONObject;

/**
 * 内嵌sdk容器
 */
public class TrackInsideManager {

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile TrackInsideManager mSingleton = null;

    private final String TAG = "TrackInsideManager";

    /**
     * Public constructor, so instances outside the singleton can exist; they share state only
     * through SdkConfigHolder and SADataAPI.
     */
    public TrackInsideManager() {
    }

    /**
     * Null until init has built and registered a config; every setter below checks this first.
     */
    private AutoTrackConfig getConfigOptions() {
        return SdkConfigHolder.getConfigOptions();
    }

    /**
     * Get the single instance
     */
    public static TrackInsideManager getInstance() {
        // First check skips the lock once the instance exists; the second inside the lock stops
        // two threads each creating one.
        if (mSingleton == null) {
            synchronized (TrackInsideManager.class) {
                if (mSingleton == null) {
                    mSingleton = new TrackInsideManager();
                }
            }
        }
        return mSingleton;
    }

    /**
     * SDK initialization
     * sdkUrl: the SDK receive address
     * projectId: project ID
     * source: data source
     * networkTypePolicy: network types on which data is sent
     */
    private void init(Context context, String sdkUrl, String projectId, String source, int networkTypePolicy, boolean isDebugMode, boolean appClick) {
        // The URL is given both to the constructor and again to setServerUrl below.
        AutoTrackConfig config = new AutoTrackConfig(sdkUrl);

        // Set the SDK receive address
        config.setServerUrl(sdkUrl);

        // Set the source of the data
        config.setSource(source);

        // Auto-tracked events: start, exit and page view, plus click when appClick is set
        config.setAutoTrackEventType(appClick ? 15 : 11);

        config.enableExtraTracking();

        // Debug mode
        config.setDebugMode(isDebugMode);

        config.setPageNameEnabled(true);

        config.setScreenViewEnabled(true);

        config.setFragmentTrackingEnabled(true);

        // Maximum local cache size: 16 MB
        config.setMaxCacheSize(16777216L);

        // Network types on which data is sent
        config.setNetworkTypePolicy(networkTypePolicy);

        // Config must be fully filled before this call; later changes go through the setters
        // below.
        SADataAPI.startWithConfig(context, config);

        // Enabling comes after startWithConfig so the instance for this context already exists.
        SADataAPI.from(context).enable();

        // Set project ID
        SADataAPI.sharedInstance().setProjectId(projectId);
    }

    /**
     * 在使用前请先进行初始化
     * @param baseURL SDK接收地址
     * @param source 数据上报来源配置
     * @param projectId 项目ID
     */
    public void init(Context context, String baseURL, String projectId,
                     String source, int networkTypePolicy, boolean isDebugMode) {
        // The public init never enables click tracking; call setAutoTrackEventType afterwards to
        // add APP_CLICK.
        init(context, baseURL, projectId, source, networkTypePolicy, isDebugMode, false);
    }

    /**
     * (Optional), set the auto-tracked event types, refer to com.lorderen.app.tracking.sdk.open.AutoTrackEventType
     * @param eventTypeList Automatically collected event type,设置多个以|分割(AutoTrackEventType.APP_START|AutoTrackEventType.PAGE_VIEW)
     */
    public void setAutoTrackEventType(int eventTypeList) {
        // Before init the call is only logged and dropped, not queued.
        if (getConfigOptions() == null) {
            TrackLogger.logChunked(TAG, "Please init SdkManager first", null);
            return;
        }
        // Pass an OR of AutoTrackEventType flags; TYPE_NONE turns off every auto-tracked type.
        getConfigOptions().setAutoTrackEventType(eventTypeList);
    }

    /**
     * (Optional), set the maximum size of the local cache
     * @param size cache value
     */
    public void setMaxCacheSize(long size) {
        // Requires both the holder config and the shared instance config; either missing means
        // init has not run.
        if (getConfigOptions() == null || SADataAPI.sharedInstance().getConfig() == null) {
            TrackLogger.logChunked(TAG, "Please init SdkManager first", null);
            return;
        }
        this.getConfigOptions().setMaxCacheSize(size);
    }

    /**
     * (Optional), set the project ID
     * @param projectId 项目ID
     */
    public void setProjectId(String projectId) {
        if (getConfigOptions() == null || SADataAPI.sharedInstance().getConfig() == null) {
            TrackLogger.logChunked(TAG, "Please init SdkManager first", null);
            return;
        }
        // Goes to the shared instance, not the config object, matching how init sets it.
        SADataAPI.sharedInstance().setProjectId(projectId);
    }

    /**
     * (Optional) set the source of the data
     * @param source 数据来源
     */
    public void setSource(String source) {
        if (getConfigOptions() == null || SADataAPI.sharedInstance().getConfig() == null) {
            TrackLogger.logChunked(TAG, "Please init SdkManager first", null);
            return;
        }
        this.getConfigOptions().setSource(source);
    }

    /**
     * 设置数据发送的网络类型，只在所选网络下才进行数据发送
     * @param networkTypePolicy cellular network、wifi network等等相关枚举
     */
    public void setNetworkTypePolicy(int networkTypePolicy) {
        if (getConfigOptions() == null || SADataAPI.sharedInstance().getConfig() == null) {
            TrackLogger.logChunked(TAG, "Please init SdkManager first", null);
            return;
        }
        this.getConfigOptions().setNetworkTypePolicy(networkTypePolicy);
    }

    /**
     * Enable or disable JavaScript collection on WebView
     */
    public void enableAutoTrackWebView(boolean isSupportJellyBean, boolean isConsistent) {
        if (getConfigOptions() == null || SADataAPI.sharedInstance().getConfig() == null) {
            TrackLogger.logChunked(TAG, "Please init SdkManager first", null);
            return;
        }
        this.getConfigOptions().enableAutoTrackWebView(isSupportJellyBean, isConsistent);
    }

    /**
     * （可选）设置是否开启地理位置采集
     * @param enable 是否开启
     */
    public void enableLocation(boolean enable) {
        if (getConfigOptions() == null || SADataAPI.sharedInstance().getConfig() == null) {
            TrackLogger.logChunked(TAG, "Please init SdkManager first", null);
            return;
        }
        // Location is switched on the shared instance, not in the config.
        SADataAPI.sharedInstance().enableLocation(enable);
    }

    /**
     * （可选）通过GPS位置传参
     * @param latitude      纬度
     * @param longitude     经度
     */
    public void setGPSLocation(double latitude, double longitude) {
        // These later methods check only the shared instance config; before init they silently do
        // nothing, with no log.
        if (SADataAPI.sharedInstance().getConfig() == null) {
            return;
        }
        SADataAPI.sharedInstance().setGPSLocation(latitude, longitude);
    }

    /**
     * （可选），设置 session 时长
     * @param sessionTime session 时长
     */
    public void setSessionTime(int sessionTime) {
        if (SADataAPI.sharedInstance().getConfig() == null) {
            return;
        }
        SADataAPI.sharedInstance().setSessionTime(sessionTime);
    }

    /**
     * 获取当前登录的用户ID
     * @return ID
     */
    public String getLoginId() {
        if (SADataAPI.sharedInstance().getConfig() == null) {
            // Before init returns an empty string rather than null.
            return "";
        }
        return SADataAPI.sharedInstance().getLoginId();
    }

    /**
     * login
     * @param uid The user ID of the login
     */
    public void login(String uid) {
        if (SADataAPI.sharedInstance().getConfig() == null) {
            return;
        }
        SADataAPI.sharedInstance().login(uid);
    }

    /**
     * login
     * @param uid The user ID of the login
     * @param identityBean The third-party identity data related values
     */
    public void login(String uid, IdentityBean identityBean) {
        if (SADataAPI.sharedInstance().getConfig() == null) {
            return;
        }
        // identityBean fields that are null are passed through as they are.
        SADataAPI.sharedInstance().loginWithIdentity(uid, identityBean);
    }

    /**
     * logout
     */
    public void logout() {
        if (SADataAPI.sharedInstance().getConfig() == null) {
            return;
        }
        SADataAPI.sharedInstance().logout();
    }

    /**
     * Tracks a custom event
     * @param eventName Event name
     * @param properties Event attributes
     */
    public void trackCustomEvent(String eventName, JSONObject properties) {
        if (SADataAPI.sharedInstance().getConfig() == null) {
            return;
        }
        SADataAPI.sharedInstance().track(eventName, properties);
    }

    /**
     * Tracks a custom event
     * @param eventName Event name
     * @param activity The calling activity
     * @param properties Event attributes
     */
    public void trackCustomEvent(String eventName, Activity activity, JSONObject properties) {
        if (SADataAPI.sharedInstance().getConfig() == null) {
            return;
        }
        SADataAPI.sharedInstance().trackActivityEvent(eventName, activity, properties);
    }

    /**
     * Tracks a custom event
     * @param eventName Event name
     * @param fragment The calling fragment
     * @param properties Event attributes
     */
    public void trackCustomEvent(String eventName, Object fragment, JSONObject properties) {
        // Overload chosen when the argument is not statically an Activity; an Activity typed as
        // Object lands here too.
        if (SADataAPI.sharedInstance().getConfig() == null) {
            return;
        }
        SADataAPI.sharedInstance().trackFragmentEvent(eventName, fragment, properties);
    }

    /**
     * Add common attributes (super attributes)
     * @param superProperties custom attributes
     */
    public void addCustomProperties(JSONObject superProperties) {
        if (SADataAPI.sharedInstance().getConfig() == null) {
            return;
        }
        SADataAPI.sharedInstance().addCustomProperties(superProperties);
    }

    /**
     * Delete the property key of the common property
     * @param propertyKey 需要删除的Key
     */
    public void removeCustomPropertie(String propertyKey) {
        if (SADataAPI.sharedInstance().getConfig() == null) {
            return;
        }
        SADataAPI.sharedInstance().removeCustomProperty(propertyKey);
    }

    /**
     * Clear common attributes (super attributes)
     */
    public void clearCustomProperties() {
        if (SADataAPI.sharedInstance().getConfig() == null) {
            return;
        }
        SADataAPI.sharedInstance().clearCustomProperties();
    }

    /**
     * Report callback interface to the server response status code, etc
     * @param loggingCallback logging事件监听回调
     */
    public void setLoggingCallback(OnLoggingCallback loggingCallback) {
        if (SADataAPI.sharedInstance().getConfig() == null) {
            return;
        }
        SADataAPI.sharedInstance().setLoggingCallback(loggingCallback);
    }

    /**
     * Setting user data listener callback
     * @param listener Event callback
     */
    public void addEventListener(TrackEventListener listener) {
        if (SADataAPI.sharedInstance().getConfig() == null) {
            return;
        }

        SADataAPI.sharedInstance().addEventListener(listener);
    }

    /**
     * Uploads the locally cached events
     */
    public void flush() {
        if (SADataAPI.sharedInstance().getConfig() == null) {
            return;
        }
        SADataAPI.sharedInstance().flush();
    }

    /**
     * $app_click event
     * @param viewText View description information
     * @param properties custom attributes
     */
    public void trackViewAppClick(View view, JSONObject properties, JSONObject viewText) {
        if (SADataAPI.sharedInstance().getConfig() == null) {
            return;
        }
        SADataAPI.sharedInstance().trackViewAppClick(view, properties, viewText);
    }

    /**
     * $app_click event
     * @param properties custom attributes
     * @param viewText View description information
     */
    public void trackViewAppClick(JSONObject properties, JSONObject viewText) {
        if (SADataAPI.sharedInstance().getConfig() == null) {
            return;
        }
        // No view here, so the click carries only the given properties and viewText.
        SADataAPI.sharedInstance().trackAppClick(properties, viewText);
    }

    /**
     * $app_click event
     * @param viewText View description information
     */
    public void trackViewAppClick(View view, JSONObject viewText) {
        if (SADataAPI.sharedInstance().getConfig() == null) {
            return;
        }
        // Same as the three-argument form with properties set to null.
        SADataAPI.sharedInstance().trackViewAppClick(view, null, viewText);
    }

    /**
     * Prepares the WebView for tracking
     * @param webView The Webview that needs to inject JsSdk
     */
    public void setupWebView(View webView) {
        // WebView helpers have no init check and forward straight to WebViewBridge.
        WebViewBridge.setupWebView(webView);
    }

    /**
     * Loads data into the WebView through the tracking bridge
     * @param webView The Webview that needs to inject JsSdk
     * @param data Data
     * @param mimeType type
     * @param encoding code name
     */
    public void loadData(View webView, String data, String mimeType, String encoding) {
        WebViewBridge.loadData(webView, data, mimeType, encoding);
    }

    /**
     * Loads data with a base URL into the WebView through the tracking bridge
     * @param webView The Webview that needs to inject JsSdk
     * @param baseUrl HTML Relative Address
     * @param data Data
     * @param mimeType type
     * @param encoding code name
     * @param historyUrl url address
     */
    public void loadDataWithBaseURL(View webView, String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        WebViewBridge.loadDataWithBaseURL(webView, baseUrl, data, mimeType, encoding, historyUrl);
    }

    /**
     * Loads a URL in the WebView through the tracking bridge
     * @param webView The Webview that needs to inject JsSdk
     * @param url LoadingURL
     */
    public void loadUrl(View webView, String url) {
        WebViewBridge.loadUrl(webView, url);
    }

    /**
     * Loads a URL with headers in the WebView through the tracking bridge
     * @param webView The Webview that needs to inject JsSdk
     * @param url LoadingURL
     * @param headers The Header information to be loaded
     */
    public void loadUrl(View webView, String url, Map<String, String> headers) {
        // Delegates to a separate headers method rather than the two-argument loadUrl.
        WebViewBridge.loadUrlWithHeaders(webView, url, headers);
    }

    /**
     * Posts to a URL in the WebView through the tracking bridge
     * @param webView The Webview that needs to inject JsSdk
     * @param url LoadingURL
     * @param params The post data
     */
    public void postUrl(View webView, String url, byte[] params) {
        WebViewBridge.postUrl(webView, url, params);
    }

    /**
     * This method is called when Fragment onResume
     * @param object Need to collected object
     */
    public void trackFragmentOnResume(Object object) {
        if (SADataAPI.sharedInstance().getConfig() == null) {
            return;
        }
        // Fragment lifecycle hooks are forwarded through WebViewBridge, and are ignored before
        // init.
        WebViewBridge.onFragmentResume(object);
    }

    /**
     * Use this method when the Fragment onHiddenChanged
     * @param object Need to collected object
     * @param hidden Value
     */
    public void trackFragmentOnHiddenChanged(Object object, boolean hidden) {
        if (SADataAPI.sharedInstance().getConfig() == null) {
            return;
        }
        WebViewBridge.onFragmentHiddenChanged(object, hidden);
    }

    /**
     * This method is called when Fragment setUserVisibleHint
     * @param object Need to collected object
     * @param isVisibleToUser Value
     */
    public void trackFragmentSetUserVisibleHint(Object object, boolean isVisibleToUser) {
        if (SADataAPI.sharedInstance().getConfig() == null) {
            return;
        }
        WebViewBridge.onFragmentSetUserVisibleHint(object, isVisibleToUser);
    }

    /**
     * Use this method when the Fragment onViewCreated
     * @param object Need to collected object
     * @param view current view
     * @param savedInstanceState savedInstanceState
     */
    public void trackFragmentOnViewCreated(Object object, View view, Bundle savedInstanceState) {
        if (SADataAPI.sharedInstance().getConfig() == null) {
            return;
        }
        WebViewBridge.onFragmentViewCreated(object, view, savedInstanceState);
    }

    /**
     * Track Fragment page browsing event
     * @param object object
     * Usage:
     * TrackInsideManager.getInstance().trackFragment(this);
     */
    public void trackFragment(Object object) {
        if (SADataAPI.sharedInstance().getConfig() == null) {
            return;
        }
        SADataAPI.sharedInstance().trackFragment(object);
    }

}
