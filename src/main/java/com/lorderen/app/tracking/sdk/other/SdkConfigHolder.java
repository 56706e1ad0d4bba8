/*
 * Static holder of the config set by SADataAPI.startWithConfig and read by WebViewBridge. The
 * field is null until then and can only be written from inside this package.
 */
package com.lorderen.app.tracking.sdk.other;

import com.lorderen.trackbase.task.AutoTrackConfig;

/**
 * 持有 SADataAPI.startWithConfig 登记的配置；初始化前为 null
 */
public class SdkConfigHolder {
    static AutoTrackConfig configOptions;

    public static AutoTrackConfig getConfigOptions() {
        return configOptions;
    }
}
