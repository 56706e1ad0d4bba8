package com.lorderen.app.xzjk.model.response;

import com.amap.api.maps.model.LatLng;
import com.lorderen.trackbase.cluster.ClusterItem;

import java.util.List;

/**
 * A map cluster item, placed by its lat and lon.
 */
public class ChargeStationInfo implements ClusterItem {
    /**
     * beginFastTime (string, optional): 快充开始时间 ,
     * distance (string, optional): 距离 ,
     * endFastTime (string, optional): 快充结束时间 ,
     * exchangeIdle (integer, optional): 换电空闲数 ,
     * exchangeTotal (integer, optional): 换电总数 ,
     * fastPrice (number, optional): 快充价格 ,
     * lat (number, optional): 纬度 ,
     * lon (number, optional): 经度 ,
     * parkingChargeType (string, optional): 收费类型（付费 收费 已启用 ,
     * slowPrice (number, optional): 慢充价格 ,
     * stationAddress (string, optional): 场站地址 ,
     * stationId (string, optional): 场站id ,
     * stationName (string, optional): 场站名称 ,
     * stationTags (Array[string], optional): 场站标签，示例值(Empty、AdSign) ,
     * straightIdle (integer, optional): 直流空闲数 ,
     * straightTotal (integer, optional): 直流总数
     */
    public String beginFastTime;

    public String distance;
    public String endFastTime;
    public int exchangeIdle;
    public int exchangeTotal;
    /**
     * The prices are boxed Double and may be null when the field is absent, so unboxing them
     * without a check can throw.
     */
    public Double fastPrice;


    @Override
    public LatLng getPosition() {
        // Builds a new LatLng on each call from lat and lon. Both default to 0 if they were never
        // set.
        return new LatLng(lat, lon);
    }

    public double lat;
    public double lon;
    public String parkingChargeType;




    /**
     * Client-side selection state, not part of the documented response fields.
     */
    public boolean isSelected;
    public Double slowPrice;
    public String stationAddress;
    public String stationId;
    public String stationName;
    public List<String> stationTags;
    public int straightIdle;
    public int straightTotal;
}
