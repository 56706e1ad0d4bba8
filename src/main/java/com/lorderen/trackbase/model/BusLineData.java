package com.lorderen.trackbase.model;

import java.util.List;

/**
 * 数据层公交线路（对应高德 RouteBusLineItem），金额、距离、时长取整保存
 */
public class BusLineData {
    public String busLineId;
    public String busLineName;
    public String busLineType;
    public String cityCode;
    public String busCompany;
    public BusStationData departureStation;
    public BusStationData arrivalStation;
    public List<BusStationData> passStations;
    public String polyline;
    public Long distance;
    public Long duration;
    public Long basicPrice;
    public Long totalPrice;
}
