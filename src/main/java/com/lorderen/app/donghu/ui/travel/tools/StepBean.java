/*
 * A Serializable holder for one navigation step: its instruction, road, maneuver fields, and
 * distance and duration as strings. SegmentBean carries these steps.
 */
package com.lorderen.app.donghu.ui.travel.tools;

import java.io.Serializable;

/**
 * 路段中的一步（步行、骑行、驾车导航步骤），距离和时长为数字字符串
 */
public class StepBean implements Serializable {
    public String instruction;
    public String road;
    public String action;
    public String assistantAction;
    public String distance;
    public String duration;
}
