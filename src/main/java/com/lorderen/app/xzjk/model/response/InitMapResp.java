/*
 * Response holding a list of ChargingStation entries, each a plain set of public station fields.
 */
package com.lorderen.app.xzjk.model.response;

import java.util.List;

public class InitMapResp {
    /**
     * Unlike ChargeStationInfo, ChargingStation stores prices as int rather than Double and does
     * not implement ClusterItem. These entries cannot hold fractional prices and cannot be passed
     * where a ClusterItem is expected.
     */
    public List<ChargingStation> list;

    /**
     * 普通充电站对象
     */
    public static class ChargingStation {

        // 快充开始时间
        public String beginFastTime;
        // 距离
        public String distance;
        // 快充结束时间
        public String endFastTime;
        // 换电空闲数
        public int exchangeIdle;
        // 换电总数
        public int exchangeTotal;
        // 快充价格
        public int fastPrice;
        // 纬度
        public double lat;
        // 经度
        public double lon;
        // 收费类型
        public String parkingChargeType;
        // 慢充价格
        public int slowPrice;
        // 场站地址
        public String stationAddress;
        // 场站id
        public String stationId;
        // 场站名称
        public String stationName;
        // 场站标签
        public List<String> stationTags;
        // 直流空闲数
        public int straightIdle;
        // 直流总数
        public int straightTotal;
    }
}
