/*
 * A parking lot record with many public fields, mostly strings, that serves as a ClusterItem and
 * is Serializable. Its one method parses the text coordinates into a LatLng.
 */
package com.lorderen.app.donghu.model.response;

import com.amap.api.maps.model.LatLng;
import com.lorderen.trackbase.cluster.ClusterItem;

import java.io.Serializable;
import java.util.List;

public class ParkingStationInfo implements ClusterItem, Serializable {
    public boolean isMax;
    public boolean isSelected;
    public int plateNum;
    public int remainNum;
    public String location;
    /**
     * Kept as text, unlike the double lat and lon in ChargeStationInfo; getPosition converts it.
     */
    public String latitude;/// 停车场纬度
    public String longitude;/// 停车场经度
    public String address;/// 停车场地址
    public String spaceStatus;/// 车位状态

    public String parkId;/// 停车场id
    public String parkName;/// 停车场名称
    public String parkType;
    public String baseParkModel;
    public String parkCode;/// 车场编号
    public String subType;
    public String price;
    public String distance;
    public String status;
    public String parkCloseType;
    public String stagger;
    public String chargeDescribe;
    public String chargeRules;
    public String discountCharge;
    public String chargeList;
    public String chargeRuleList;
    public String billingSetting;
    public String acDcMatchSet;
    public List<String> imageUrl;
    public List<String> tag;
    public String fastTotal;
    public int fastPileNum;
    public int fastPileAvailableNum;
    public String fastCanUse;
    public String slowTotal;
    public int slowPileNum;
    public int slowPileAvailableNum;
    public String slowCanUse;
    public String nowStationBills;
    public String stationBills;

    public String equipGunInfoVos;
    public double score;
    public int childSize;
    public String contactNumbers;
    public String canCharge;
    public int baseParkType;
    @Override
    public LatLng getPosition() {
        return new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
    }

}
