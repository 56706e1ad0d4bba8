package com.lorderen.trackbase.model;

/**
 * 数据层步行步骤（对应高德 WalkStep），坐标串为 "经度,纬度;经度,纬度"
 */
public class WalkStepData {
    public String instruction;
    public String orientation;
    public String road;
    public Long distance;
    public Long duration;
    public String polyline;
    public String action;
    public String assistantAction;
}
