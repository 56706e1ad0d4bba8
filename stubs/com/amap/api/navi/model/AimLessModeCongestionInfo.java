// Stand-in for the AMap navigation SDK (com.amap.api:navi-3dmap): com.amap.api.navi.model.AimLessModeCongestionInfo, navigation data the stand-in never produces.
package com.amap.api.navi.model;

public class AimLessModeCongestionInfo {
}
