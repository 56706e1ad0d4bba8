// Stand-in for the AMap navigation SDK: com.amap.api.navi.enums.MapStyle, the navigation map's day/night style.
package com.amap.api.navi.enums;

public enum MapStyle {
    DAY, NIGHT, AUTO
}
