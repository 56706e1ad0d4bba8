// Stand-in for the AMap location SDK: com.amap.api.location.AMapLocationClient. The device's position comes
// from settings (system properties):
//   amap.location          "lat,lng"                 default 30.5928,114.3055 (Wuhan city centre)
//   amap.location.city     city name                 default 武汉市
//   amap.location.address  formatted address         default 湖北省武汉市江岸区沿江大道
//   amap.location.enabled  "false" = location off    default true; then every fix has error code 12 at 0,0
// Fixes are delivered on the main thread: one after startLocation, then one per interval unless once-only.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** Privacy consent as the app reported it (recorded only). */
    public static boolean privacyShown, privacyContained, privacyAgreed;

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    /** The last good fix any client delivered (the SDK keeps it for the device). */
    private static AMapLocation last;

    /**
     * Never throws and ignores privacy consent, whereas the SDK throws here until privacy show and
     * agree have been reported.
     */
    public AMapLocationClient(Context context) throws Exception {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        started = true;
        main.removeCallbacks(tick);
        main.post(tick);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(tick);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The last good fix delivered, or null when none has been. */
    public AMapLocation getLastKnownLocation() {
        return last;
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            AMapLocation fix = current();
            if (fix.getErrorCode() == 0) last = fix;
            if (listener != null) listener.onLocationChanged(fix);
            if (option.isOnceLocation()) started = false;
            else main.postDelayed(this, Math.max(1000, option.getInterval()));
        }
    };

    /** Where the device is now, by the settings (the phone's own location service under the launcher reports it too). */
    public static AMapLocation current() {
        AMapLocation fix = new AMapLocation("lbs");
        if ("false".equals(System.getProperty("amap.location.enabled"))) {
            fix.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            return fix;
        }
        String[] latLng = System.getProperty("amap.location", "30.5928,114.3055").split(",");
        fix.setLatitude(Double.parseDouble(latLng[0].trim()));
        fix.setLongitude(Double.parseDouble(latLng[1].trim()));
        fix.setTime(System.currentTimeMillis());
        fix.setCity(System.getProperty("amap.location.city", "武汉市"));
        fix.setAddress(System.getProperty("amap.location.address", "湖北省武汉市江岸区沿江大道"));
        return fix;
    }
}
