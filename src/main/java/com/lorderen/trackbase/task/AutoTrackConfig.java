package com.lorderen.trackbase.task;

/**
 * 埋点 SDK 的配置项：上报地址、数据来源、自动采集的事件类型（AutoTrackEventType 位标志）、缓存上限、发送网络策略等
 */
public class AutoTrackConfig {
    public String serverUrl;
    public String source;
    /**
     * Bit flags; combine event types with bitwise OR.
     */
    public int autoTrackEventType;
    public boolean extraTracking;
    public boolean debugMode;
    public boolean pageNameEnabled;
    public boolean screenViewEnabled;
    public boolean fragmentTrackingEnabled;
    /**
     * 32 MiB, which is 33,554,432 bytes.
     */
    public long maxCacheSize = 32 * 1024 * 1024L;
    /**
     * 0xFF sets all eight low policy bits.
     */
    public int networkTypePolicy = 0xFF;
    public boolean autoTrackWebView;

    /**
     * Only serverUrl is set here. Other fields keep their defaults: false, 0, a 32 MiB cache and
     * policy 0xFF.
     */
    public AutoTrackConfig(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setAutoTrackEventType(int autoTrackEventType) {
        this.autoTrackEventType = autoTrackEventType;
    }

    /**
     * 事件附带设备信息（系统版本、机型、厂商）
     */
    public void enableExtraTracking() {
        this.extraTracking = true;
    }

    /**
     * 调试模式下每条事件写入后打印到日志
     */
    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setPageNameEnabled(boolean pageNameEnabled) {
        this.pageNameEnabled = pageNameEnabled;
    }

    public void setScreenViewEnabled(boolean screenViewEnabled) {
        this.screenViewEnabled = screenViewEnabled;
    }

    public void setFragmentTrackingEnabled(boolean fragmentTrackingEnabled) {
        this.fragmentTrackingEnabled = fragmentTrackingEnabled;
    }

    public void setMaxCacheSize(long maxCacheSize) {
        this.maxCacheSize = maxCacheSize;
    }

    public void setNetworkTypePolicy(int networkTypePolicy) {
        this.networkTypePolicy = networkTypePolicy;
    }

    /**
     * load* 方法加载页面前是否为 WebView 打通 H5 埋点（H5 事件经 App 的 SDK 记录，总是带 App 的用户标识，isConsistent 无需另行处理）
     */
    public void enableAutoTrackWebView(boolean isSupportJellyBean, boolean isConsistent) {
        this.autoTrackWebView = isSupportJellyBean;
    }
}
