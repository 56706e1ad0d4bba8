package com.lorderen.trackbase.mapevent;

import com.amap.api.maps.model.CameraPosition;

/**
 * 地图视角移动结束事件
 */
public class CameraChangeEvent {
    /** 缩放级别是否跨了区间 */
    public boolean zoomChange;
    public CameraPosition cameraPosition;
}
