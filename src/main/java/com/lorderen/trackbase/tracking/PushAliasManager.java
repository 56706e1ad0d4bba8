/*
 * Single shared entry point that hands tracking work to TrackInsideManager.getInstance(). The
 * click methods build a JSONObject of '$'-prefixed fields: element data from a ViewClickData when
 * given, an area id, a trigger type, and a $view_url page name taken from ViewPathResolver. That
 * object goes to trackViewAppClick together with the caller's extra properties. The plain view
 * variants resolve the page name from the activity's view tree, and the WebView-named variants
 * resolve it from the fragment tree. The other methods forward their arguments unchanged, and the
 * class holds no state beyond its own instance.
 */
package com.lorderen.trackbase.tracking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lorderen.app.tracking.sdk.open.IdentityBean;
import com.lorderen.app.tracking.sdk.open.OnLoggingCallback;
import com.lorderen.app.tracking.sdk.open.TrackInsideManager;
import com.lorderen.app.tracking.sdk.open.ViewClickData;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：
 * 1. 这是埋点对外的门面类。
 * 2. 它不直接处理输入事件，而是负责把业务/控件上下文整理成埋点 SDK 能理解的数据，再交给 `TrackInsideManager`。
 */
public class PushAliasManager {

    /**
     * Lazily created instance. It is volatile, so the unlocked null check in getInstance sees a
     * fully constructed object once another thread has published it.
     */
    public volatile static PushAliasManager instance;

    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both saw
     * null from creating two instances.
     */
    public static PushAliasManager getInstance() {
        if (instance == null) {
            synchronized (PushAliasManager.class) {
                if (instance == null) {
                    instance = new PushAliasManager();
                }
            }
        }
        return instance;
    }

    /**
     * Convenience overload: null properties means only the built sensorData is sent.
     */
    public void trackViewClick(View view, ViewClickData clickData) {
        trackViewClickWithProperties(view, clickData, null);
    }

    /**
     * With clickData, element id, content, type, area id and trigger type are copied from it.
     * Without it, only an empty $area_id and the trigger 'CLICK' are sent, with no element fields.
     * $view_url comes from the activity view scan and is an empty string for a null view or a view
     * without an id.
     */
    public void trackViewClickWithProperties(View view, ViewClickData clickData, JSONObject properties) {
        if (clickData != null) {
            JSONObject sensorData = new JSONObject();
            try {
                sensorData.put("$element_id", clickData.getElementId());
                sensorData.put("$element_content", clickData.getElementName());
                sensorData.put("$element_type", clickData.getElementType());
                sensorData.put("$area_id", clickData.getAreaId());
                sensorData.put("$trigger_type", clickData.getTriggerType());
                sensorData.put("$view_url", ViewPathResolver.viewPathFromActivity(view));
                // Reached only if every put succeeded; a JSONException from any put skips the
                // event and is printed, not rethrown.
                TrackInsideManager.getInstance().trackViewAppClick(view, sensorData, properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            JSONObject sensorData = new JSONObject();
            try {
                // Fixed defaults for a click without element data: the area id is sent as an empty
                // string, not left out.
                sensorData.put("$area_id", "");
                sensorData.put("$trigger_type", "CLICK");
                sensorData.put("$view_url", ViewPathResolver.viewPathFromActivity(view));
                TrackInsideManager.getInstance().trackViewAppClick(view, sensorData, properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void trackViewAreaClick(View view, String areaId) {
        trackViewAreaClickWithProperties(view, areaId, null);
    }

    /**
     * Area clicks carry no element fields. On Android's org.json, put with a null value removes
     * the key, so a null areaId leaves $area_id out rather than sending null.
     */
    public void trackViewAreaClickWithProperties(View view, String areaId, JSONObject properties) {
        JSONObject sensorData = new JSONObject();
        try {
            sensorData.put("$area_id", areaId);
            sensorData.put("$trigger_type", "CLICK");
            sensorData.put("$view_url", ViewPathResolver.viewPathFromActivity(view));
            TrackInsideManager.getInstance().trackViewAppClick(view, sensorData, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The three custom-event methods differ only in the context object they pass along; the last
     * one passes none.
     */
    public void trackCustomEventInActivity(String eventName, Activity obj, JSONObject properties) {
        TrackInsideManager.getInstance().trackCustomEvent(eventName, obj, properties);
    }

    public void trackCustomEventWithObject(String eventName, Object obj, JSONObject properties) {
        TrackInsideManager.getInstance().trackCustomEvent(eventName, obj, properties);
    }

    public void trackCustomEventWithProperties(String eventName, JSONObject properties) {
        TrackInsideManager.getInstance().trackCustomEvent(eventName, properties);
    }

    /**
     * Fragment lifecycle hooks: each forwards the fragment, typed as Object so any fragment class
     * compiles here, straight to the matching TrackInsideManager method.
     */
    public void trackFragment2(Object fragment) {
        TrackInsideManager.getInstance().trackFragment(fragment);
    }

    public void trackFragmentHiddenChanged(Object fragment, boolean hidden) {
        TrackInsideManager.getInstance().trackFragmentOnHiddenChanged(fragment, hidden);
    }

    public void trackFragmentResume(Object fragment) {
        TrackInsideManager.getInstance().trackFragmentOnResume(fragment);
    }

    public void trackFragmentViewCreated(Object fragment, View view, Bundle savedInstanceState) {
        TrackInsideManager.getInstance().trackFragmentOnViewCreated(fragment, view, savedInstanceState);
    }

    public void trackFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        TrackInsideManager.getInstance().trackFragmentSetUserVisibleHint(fragment, isVisibleToUser);
    }

    public void trackWebViewClick(View view, ViewClickData clickData) {
        trackWebViewClickWithProperties(view, clickData, null);
    }

    /**
     * Same payload as trackViewClickWithProperties except $view_url, which comes from scanning the
     * activity's fragments, children before parents, instead of the activity content view. It is
     * empty when no fragment view holds the target's id.
     */
    public void trackWebViewClickWithProperties(View view, ViewClickData clickData, JSONObject properties) {
        if (clickData != null) {
            JSONObject sensorData = new JSONObject();
            try {
                sensorData.put("$element_id", clickData.getElementId());
                sensorData.put("$element_content", clickData.getElementName());
                sensorData.put("$element_type", clickData.getElementType());
                sensorData.put("$area_id", clickData.getAreaId());
                sensorData.put("$trigger_type", clickData.getTriggerType());
                sensorData.put("$view_url", ViewPathResolver.viewPathFromFragments(view));
                TrackInsideManager.getInstance().trackViewAppClick(view, sensorData, properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            JSONObject sensorData = new JSONObject();
            try {
                sensorData.put("$area_id", "");
                sensorData.put("$trigger_type", "CLICK");
                sensorData.put("$view_url", ViewPathResolver.viewPathFromFragments(view));
                TrackInsideManager.getInstance().trackViewAppClick(view, sensorData, properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void trackWebViewAreaClick(View view, String areaId) {
        trackWebViewAreaClickWithProperties(view, areaId, null);
    }

    /**
     * Fragment-path counterpart of trackViewAreaClickWithProperties, with the same null-areaId
     * behavior.
     */
    public void trackWebViewAreaClickWithProperties(View view, String areaId, JSONObject properties) {
        JSONObject sensorData = new JSONObject();
        try {
            sensorData.put("$area_id", areaId);
            sensorData.put("$trigger_type", "CLICK");
            sensorData.put("$view_url", ViewPathResolver.viewPathFromFragments(view));
            TrackInsideManager.getInstance().trackViewAppClick(view, sensorData, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * These custom-property, configuration and WebView-loading methods are one-line forwards with
     * no checks, so null or out-of-range arguments reach TrackInsideManager as given.
     */
    public void addCustomProperties2(JSONObject properties) {
        TrackInsideManager.getInstance().addCustomProperties(properties);
    }

    public void clearCustomProperties2() {
        TrackInsideManager.getInstance().clearCustomProperties();
    }

    public void enableAutoTrackWebView2(boolean enableJsEngineTrack, boolean enableH5Track) {
        TrackInsideManager.getInstance().enableAutoTrackWebView(enableJsEngineTrack, enableH5Track);
    }

    public void enableLocation2(boolean enable) {
        TrackInsideManager.getInstance().enableLocation(enable);
    }

    public void flush2() {
        TrackInsideManager.getInstance().flush();
    }

    public String getLoginId2() {
        return TrackInsideManager.getInstance().getLoginId();
    }

    public void init2(Context context, String instanceName, String url, String projectId, int localPort, boolean enabled) {
        TrackInsideManager.getInstance().init(context, instanceName, url, projectId, localPort, enabled);
    }

    public void loadData2(View webView, String data, String mimeType, String encoding) {
        TrackInsideManager.getInstance().loadData(webView, data, mimeType, encoding);
    }

    public void loadDataWithBaseUrl(View webView, String baseUrl, String data, String mimeType, String encoding,
                                    String historyUrl) {
        TrackInsideManager.getInstance().loadDataWithBaseURL(webView, baseUrl, data, mimeType, encoding, historyUrl);
    }


    public void loadUrl2(View webView, String url) {
        TrackInsideManager.getInstance().loadUrl(webView, url);
    }

    public void loadUrlWithHeaders(View webView, String url, Map<String, String> headers) {
        TrackInsideManager.getInstance().loadUrl(webView, url, headers);
    }

    public void login2(String loginId) {
        TrackInsideManager.getInstance().login(loginId);
    }

    /**
     * Differs from login2 only by also passing the IdentityBean.
     */
    public void loginWithIdentity(String loginId, IdentityBean identityBean) {
        TrackInsideManager.getInstance().login(loginId, identityBean);
    }

    public void logout2() {
        TrackInsideManager.getInstance().logout();
    }

    public void postUrl2(View webView, String url, byte[] postData) {
        TrackInsideManager.getInstance().postUrl(webView, url, postData);
    }

    public void removeCustomProperty(String propertyName) {
        TrackInsideManager.getInstance().removeCustomPropertie(propertyName);
    }

    public void setAutoTrackEventType2(int eventType) {
        TrackInsideManager.getInstance().setAutoTrackEventType(eventType);
    }

    /**
     * Latitude and longitude are passed on as raw doubles with no range check.
     */
    public void setGpsLocation(double latitude, double longitude) {
        TrackInsideManager.getInstance().setGPSLocation(latitude, longitude);
    }

    public void setLoggingCallback2(OnLoggingCallback enableLog) {
        TrackInsideManager.getInstance().setLoggingCallback(enableLog);
    }

    public void setMaxCacheSize2(long maxCacheSize) {
        TrackInsideManager.getInstance().setMaxCacheSize(maxCacheSize);
    }


    public void setNetworkTypePolicy2(int networkTypePolicy) {
        TrackInsideManager.getInstance().setNetworkTypePolicy(networkTypePolicy);
    }

    public void setProjectId2(String projectId) {
        TrackInsideManager.getInstance().setProjectId(projectId);
    }

    public void setSessionTime2(int time2060Pro) {
        TrackInsideManager.getInstance().setSessionTime(time2060Pro);
    }

    public void setSource2(String source) {
        TrackInsideManager.getInstance().setSource(source);
    }

    public void setupWebView2(View webView) {
        TrackInsideManager.getInstance().setupWebView(webView);
    }

}
