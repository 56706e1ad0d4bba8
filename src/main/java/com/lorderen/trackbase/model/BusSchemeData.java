package com.lorderen.trackbase.model;

import java.util.List;

/**
 * 数据层公交方案的一个步骤：步行段，或乘车段（线路及上下车口名称）
 */
public class BusSchemeData {
    public BusWalkData walk;
    public List<BusLineData> busLines;
    public String entranceName;
    public String exitName;
}
