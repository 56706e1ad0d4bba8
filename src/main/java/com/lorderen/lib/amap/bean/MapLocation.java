package com.lorderen.lib.amap.bean;

/**
 * 应用内的定位结果（事件与配置只按类型传递，字段随地图功能加入）
 */
public class MapLocation {
}
