package com.lorderen.trackbase.model;

import java.util.List;

/**
 * 数据层公交方案中的步行路段（对应高德 RouteBusWalkItem）
 */
public class BusWalkData {
    public PointData origin;
    public PointData destination;
    public Long distance;
    public Long duration;
    public List<WalkStepData> steps;
}
