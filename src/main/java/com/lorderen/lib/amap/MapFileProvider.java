/*
 * Configures the map SDKs when the provider is created. The application context is stored in
 * AppContextHolder. The location and navigation SDKs are told that the privacy notice was shown
 * and agreed to only if PrivacyHelper reports consent; otherwise they are left unconfigured.
 */
package com.lorderen.lib.amap;

import android.app.Application;

import androidx.core.content.FileProvider;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.navi.NaviSetting;
import com.lorderen.trackbase.location2.AppContextHolder;
import com.lorderen.trackbase.location2.PrivacyHelper;

/**
 * 保护sdk隐私合规
 *
 */
public class MapFileProvider extends FileProvider {
    @Override
    public boolean onCreate() {
        final Application application = (Application) getContext().getApplicationContext();
        AppContextHolder.setContext(application);
        if (PrivacyHelper.isPrivacyAgreed()) {
            // 高德定位隐私权合规
            AMapLocationClient.updatePrivacyShow(application, true, true);
            AMapLocationClient.updatePrivacyAgree(application, true);

            // 高德导航隐私权合规
            NaviSetting.updatePrivacyShow(application, true, true);
            NaviSetting.updatePrivacyAgree(application, true);
        }

        // Returning true tells Android the provider loaded, whether or not consent was given.
        return true;
    }
}
