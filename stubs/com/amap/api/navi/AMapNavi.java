// Stand-in for the AMap navigation SDK: com.amap.api.navi.AMapNavi, the navigation engine. The stand-in has
// no route engine: a listener is told that the engine is ready, and the stop calls are accepted.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    private static AMapNavi instance;
    private final List<AMapNaviListener> listeners = new ArrayList<>();

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) instance = new AMapNavi();
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listeners.contains(listener)) return;
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(listener)) listener.onInitNaviSuccess();
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /**
     * Ignored here; the SDK switches its built-in voice broadcast on or off.
     */
    public void setUseInnerVoice(boolean useInnerVoice, boolean callbackText) {
    }

    public void stopNavi() {
    }

    public void stopGPS() {
    }

    public void stopSpeak() {
    }

    public void stopAimlessMode() {
    }
}
