/*
 * A Serializable holder for one intermediate stop, with its name and its coordinates as strings,
 * listed in SegmentBean.viaStops.
 */
package com.lorderen.app.donghu.ui.travel.tools;

import java.io.Serializable;

/**
 * 途经站点：站名和经纬度
 */
public class ViaStopBean implements Serializable {
    public String stationName;
    public String lat;
    public String lon;
}
