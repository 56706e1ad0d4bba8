/*
 * Holds a list of ChargingStation entries, a static nested class that can be created without an
 * outer instance.
 */
package com.lorderen.app.donghu.model.response;

import java.util.List;

public class InitMapResp {
    public List<ChargingStation> list;

    public static class ChargingStation {
        public String stationId;/// 电站id
        public String stationName;/// 电站名称
        public String parkingChargeType;
        public String stationAddress;/// 电站地址
        public List<String> stationTags;/// 电站标签
        public double lat;/// 电站纬度
        public double lon;/// 电站经度
        public String distance;
        public int exchangeTotal;
        public int exchangeIdle;
        public int straightIdle;
        public int straightTotal;
        /**
         * Prices are int here but Double in ChargeStationInfo, so this class cannot hold a
         * fractional price.
         */
        public int fastPrice;
        public int slowPrice;
        public String beginFastTime;
        public String endFastTime;

    }
}
