/*
 * Holds a station's data in public fields, and its only method turns lat and lon into a map point.
 * Both prices and plugChargeSupported are boxed types, so they can be null and need a check before
 * unboxing, unlike the int counters, which default to 0.
 */
package com.lorderen.app.donghu.model.response;

import com.amap.api.maps.model.LatLng;
import com.lorderen.trackbase.cluster.ClusterItem;

import java.io.Serializable;
import java.util.List;

/**
 * Station item that feeds the map through the ClusterItem position.
 */
public class ChargeStationInfo implements ClusterItem, Serializable {
    public boolean isMax;
    public boolean isSelected;

    public String stationId;
    public String stationName;/// 电站名称
    public String stationAddress;/// 电站地址
    public List<String> stationTags;/// 电站标签
    public double lat;/// 电站纬度
    public double lon;/// 电站经度
    public String hasEnterpriseEquity;
    public String distance;
    public int exchangeTotal;
    public int exchangeIdle;

    public String parkingChargeTypeName;
    public int straightIdle;
    public int straightTotal;
    public String vipType;
    public Double fastPrice;
    public Double slowPrice;
    public String parkingChargeType;
    public String parkingChargeRemark;
    public String holdFeeType;
    public String beginFastTime;
    public String endFastTime;
    public int childSize;
    public Integer plugChargeSupported;

    @Override
    public LatLng getPosition() {
        return new LatLng(lat, lon);
    }


}
