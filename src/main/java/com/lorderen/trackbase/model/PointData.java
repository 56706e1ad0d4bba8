package com.lorderen.trackbase.model;

/**
 * 数据层坐标（高德 LatLonPoint 的可存储形式），经纬度以字符串保存
 */
public class PointData {
    public String latitude;
    public String longitude;
}
