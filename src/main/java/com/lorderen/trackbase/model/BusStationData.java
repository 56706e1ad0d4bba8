package com.lorderen.trackbase.model;

/**
 * 数据层公交站点（对应高德 BusStationItem）
 */
public class BusStationData {
    public String busStationId;
    public String busStationName;
    public String cityCode;
    public String adCode;
    public PointData location;
    public String extra;
}
