/*
 * A single-method callback that hands a location result back to the caller.
 */
package com.lorderen.trackbase.location;

import com.lorderen.lib.amap.bean.MapLocation;

/**
 * 定位结果回调，定位失败时为 null
 */
public interface LocationCallback {
    void onLocation(MapLocation location);
}
