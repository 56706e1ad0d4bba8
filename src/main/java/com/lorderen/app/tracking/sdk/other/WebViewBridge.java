/*
 * Hooks WebViews and fragments into tracking. Load calls go through prepare, which first adds the
 * JavaScript interface when config.autoTrackWebView is set, then forward to the WebView; views
 * that are not WebViews are ignored. The fragment hooks record $AppViewScreen once a fragment is
 * resumed, not hidden and hinted visible, and each hook checks the conditions the others change.
 * onFragmentViewCreated tags the fragment's root view, so clicks inside it name that fragment.
 */
package com.lorderen.app.tracking.sdk.other;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.lorderen.app.tracking.sdk.R;
import com.lorderen.app.tracking.sdk.open.BDWebViewInterface;
import com.lorderen.app.tracking.sdk.open.SADataIgnoreTrackAppViewScreen;
import com.lorderen.trackbase.task.AutoTrackConfig;

import java.util.Map;

/**
 * WebView 与 Fragment 的埋点接入：为 WebView 注入 JS 桥（H5 通过它上报事件），按 Fragment 的可见变化记页面浏览
 */
public class WebViewBridge {

    /**
     * H5 埋点 SDK 调用的 JS 对象名
     */
    public static final String JS_BRIDGE = "SensorsData_APP_JS_Bridge";

    /**
     * Enables JavaScript and registers the interface under JS_BRIDGE; views that are not WebViews
     * are left untouched.
     */
    public static void setupWebView(View webView) {
        if (webView instanceof WebView) {
            WebView view = (WebView) webView;
            view.getSettings().setJavaScriptEnabled(true);
            view.addJavascriptInterface(new BDWebViewInterface(view.getContext(), view), JS_BRIDGE);
        }
    }

    public static void loadData(View webView, String data, String mimeType, String encoding) {
        WebView view = prepare(webView);
        if (view != null) {
            view.loadData(data, mimeType, encoding);
        }
    }

    public static void loadDataWithBaseURL(View webView, String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        WebView view = prepare(webView);
        if (view != null) {
            view.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    public static void loadUrl(View webView, String url) {
        WebView view = prepare(webView);
        if (view != null) {
            view.loadUrl(url);
        }
    }

    public static void loadUrlWithHeaders(View webView, String url, Map<String, String> headers) {
        WebView view = prepare(webView);
        if (view != null) {
            view.loadUrl(url, headers);
        }
    }

    public static void postUrl(View webView, String url, byte[] params) {
        WebView view = prepare(webView);
        if (view != null) {
            view.postUrl(url, params);
        }
    }

    public static void onFragmentResume(Object fragment) {
        // Records on resume only when the fragment is neither hidden nor hinted invisible.
        if (fragment instanceof Fragment && !((Fragment) fragment).isHidden() && ((Fragment) fragment).getUserVisibleHint()) {
            trackPageView(fragment);
        }
    }

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
        // Unhiding counts only for a resumed fragment; a fragment unhidden before it resumes is
        // recorded by onFragmentResume instead.
        if (!hidden && fragment instanceof Fragment && ((Fragment) fragment).isResumed()) {
            trackPageView(fragment);
        }
    }

    public static void onFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        if (isVisibleToUser && fragment instanceof Fragment && ((Fragment) fragment).isResumed()) {
            trackPageView(fragment);
        }
    }

    /**
     * 记下 Fragment 的名称，此后其中控件的点击事件以它为页面
     */
    public static void onFragmentViewCreated(Object fragment, View view, Bundle savedInstanceState) {
        if (view != null) {
            // The nearest tag wins in SADataAPI.trackViewAppClick, so for clicks inside the
            // fragment this replaces the activity name set on the decor view.
            view.setTag(R.id.sa_tag_view_fragment_name, fragment.getClass().getName());
        }
    }

    /**
     * 开启了 WebView 自动打通（enableAutoTrackWebView）时，加载前先注入 JS 桥
     */
    private static WebView prepare(View webView) {
        AutoTrackConfig config = SdkConfigHolder.getConfigOptions();
        // Before startWithConfig the config is null and nothing is injected, but the load still
        // happens.
        if (config != null && config.autoTrackWebView) {
            setupWebView(webView);
        }
        return webView instanceof WebView ? (WebView) webView : null;
    }

    private static void trackPageView(Object fragment) {
        AutoTrackConfig config = SdkConfigHolder.getConfigOptions();
        // All four checks must pass: fragment tracking on, screen views on, the APP_VIEW_SCREEN
        // flag set, and no ignore annotation on the fragment class.
        if (config != null && config.fragmentTrackingEnabled && config.screenViewEnabled
                && SADataAPI.sharedInstance().isAutoTrackEnabled(SADataAPI.AutoTrackEventType.APP_VIEW_SCREEN)
                && !fragment.getClass().isAnnotationPresent(SADataIgnoreTrackAppViewScreen.class)) {
            SADataAPI.sharedInstance().trackFragment(fragment);
        }
    }
}
