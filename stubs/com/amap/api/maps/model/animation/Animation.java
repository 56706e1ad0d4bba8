// Stand-in for the AMap 3D map SDK: com.amap.api.maps.model.animation.Animation, a marker animation.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

import com.amap.api.maps.model.LatLng;

public abstract class Animation {
    protected Interpolator interpolator;
    protected long duration;

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** Where the last frame leaves a marker that starts at {@code from}. */
    public abstract LatLng end(LatLng from);
}
