/*
 * Holds runtime reporting configuration. initialize builds an SdkConfig, stores it with the
 * application context and the enabled flag, and saves it through a ConfigStore. report then loads
 * all configs that store returns and hands them, along with the current config and flag, to the
 * shared ReportManager. report depends on a prior successful initialize; otherwise appContext and
 * config are still null when passed on.
 */
package com.lorderen.trackbase.navi;

import android.content.Context;

import com.amap.api.col._3nl.jf;

import java.util.List;

/**
 * App 配置控制器
 * 负责配置的初始化与上报入口。
 */
public final class AppConfigController {

    /*====================== 运行时配置 ======================*/
    public Context appContext;
    public SdkConfig config;
    public boolean bTurnOn = true;
    public String secretKey = "4083DFD19C2EC4AE42387F9068D7EE28";
    public ConfigStore secretKeyHelper = new ConfigStore("4083DFD19C2EC4AE42387F9068D7EE28");

    /**
     * 初始化配置。
     */
    public void initialize(Context context, boolean enabled, String serverUrl, String appKey, String channel, String[] paths) {
        try {
            SdkConfig builtConfig = new SdkConfig.Builder(serverUrl, appKey, serverUrl).setPaths(paths).setChannel(channel).build();
            // With a null context nothing is stored, so bTurnOn keeps its previous value, true by
            // default.
            if (context != null) {
                appContext = context.getApplicationContext();
                config = builtConfig;
                bTurnOn = enabled;
                secretKeyHelper.save(appContext, builtConfig);
            }
        } catch (jf e) {
            // 初始化异常在此静默。
        }
    }

    /**
     * 上报统一入口。
     */
    public void report(String path, String message) {
        // The list comes from the store, so it can include configs saved earlier, not only the
        // current one.
        List<SdkConfig> configList = secretKeyHelper.loadAll(appContext);
        ReportManager manager = ReportManager.Holder.INSTANCE;
        manager.report(appContext, path, message, configList, bTurnOn, config);
    }
}
