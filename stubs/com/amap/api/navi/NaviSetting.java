// Stand-in for the AMap navigation SDK: com.amap.api.navi.NaviSetting (privacy consent, recorded only).
package com.amap.api.navi;

import android.content.Context;

public class NaviSetting {
    public static boolean privacyShown, privacyContained, privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
