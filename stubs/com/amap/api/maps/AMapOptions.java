// Stand-in for the AMap 3D map SDK: com.amap.api.maps.AMapOptions (the constants the code names).
package com.amap.api.maps;

public class AMapOptions {
    public static final int LOGO_POSITION_BOTTOM_LEFT = 0;
}
