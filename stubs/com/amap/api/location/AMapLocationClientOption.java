// Stand-in for the AMap location SDK: com.amap.api.location.AMapLocationClientOption, how often to locate.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {Battery_Saving, Device_Sensors, Hight_Accuracy}

    private long interval = 2000;
    private boolean onceLocation;
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    /**
     * The flag is ignored: fixes here carry an address either way, whereas the AMap SDK leaves the
     * address out when it is false.
     */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    // accepted, nothing to tune in the stand-in
    public AMapLocationClientOption setWifiScan(boolean b) {
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean b) {
        return this;
    }

    public AMapLocationClientOption setGpsFirst(boolean b) {
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long ms) {
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean b) {
        return this;
    }

    public AMapLocationClientOption setSensorEnable(boolean b) {
        return this;
    }
}
