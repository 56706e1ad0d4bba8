package com.lorderen.trackbase.location2;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.navi.NaviSetting;

public class PrivacyHelper {

    public static final String PRIVACY_UPDATED_KEY = "privacy_updated";

    /**
     * The given flag is persisted. Both the location and navigation SDKs are told the terms were shown
     * on every call, and agreed only as the flag says.
     */
    public static void setPrivacyAgreed(boolean updated) {
        SpUtils.getDefault().putBoolean(PRIVACY_UPDATED_KEY, updated);
        AMapLocationClient.updatePrivacyShow(AppContextHolder.getContext(), true, true);
        AMapLocationClient.updatePrivacyAgree(AppContextHolder.getContext(), updated);
        NaviSetting.updatePrivacyShow(AppContextHolder.getContext(), true, true);
        NaviSetting.updatePrivacyAgree(AppContextHolder.getContext(), updated);
    }

    public static boolean isPrivacyAgreed() {
        // False until setPrivacyAgreed has stored a value.
        return SpUtils.getDefault().getBoolean(PRIVACY_UPDATED_KEY, false);
    }
}
