package com.lorderen.trackbase.model;

import java.util.List;

/**
 * 数据层公交方案（对应高德 BusPath），用于保存行程、与服务端传输
 */
public class BusPathData {
    public Long cost;
    public Boolean nightBus;
    public Long walkDistance;
    public Long distance;
    public Long duration;
    public List<BusSchemeData> steps;
}
