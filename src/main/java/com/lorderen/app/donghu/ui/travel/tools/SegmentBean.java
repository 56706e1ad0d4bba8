/*
 * Describes one leg of a travel plan as public fields filled elsewhere. It is Serializable so that
 * TransitBean can carry a list of legs through a Parcel. getItemType lets a multi-type adapter
 * pick the row layout from kind and subKind through TravelHelper. Boarding and alighting stops,
 * intermediate stops and steps are nested beans.
 */
package com.lorderen.app.donghu.ui.travel.tools;

import com.lorderen.trackbase.travel.TravelHelper;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 出行方案中的一段（起点、步行、公交、地铁、出租车、电单车、终点），条目类型由 kind/subKind 决定
 */
public class SegmentBean implements MultiItemEntity, Serializable {
    public String kind;
    public String subKind;
    public String lineName;
    public String startName;
    public String endName;
    public String pointName;
    public StopBean departureStop;
    public StopBean arrivalStop;
    public String departureStopName;
    public String arrivalStopName;
    // "经度,纬度"
    public String originLocation;
    public String destinationLocation;
    public String distance;
    public String duration;
    public String price;
    public String stopCount;
    public String viaNum;
    public List<ViaStopBean> viaStops;
    public List<StepBean> steps;

    @Override
    public int getItemType() {
        // The item type depends only on kind and subKind, so changing either field changes the row
        // layout.
        return TravelHelper.getSegmentType(kind, subKind);
    }

    /**
     * 上车、下车站点
     */
    public static class StopBean implements Serializable {
        public String name;
        public String lat;
        public String lon;
    }
}
