package com.lorderen.trackbase.scheme;

import com.lorderen.trackbase.model.BusLineData;
import com.lorderen.trackbase.model.BusSchemeData;
import com.lorderen.trackbase.model.BusWalkData;

import java.util.List;

/**
 * 数据层换乘段的拆分结果：步行段、乘车段或带进出站口的乘车段
 */
public class SchemeStepData {
    /**
     * busLines is the same list as the source's, not a copy.
     */
    public BusWalkData walk;
    public List<BusLineData> busLines;
    public String entranceName;
    public String exitName;

    private boolean walkStep;
    private boolean busStep;
    private boolean entranceExitStep;

    /**
     * Copies the segment's fields. The three step flags start false and must be set by the caller.
     */
    public SchemeStepData(BusSchemeData data) {
        walk = data.walk;
        busLines = data.busLines;
        entranceName = data.entranceName;
        exitName = data.exitName;
    }

    public boolean isWalkStep() {
        return walkStep;
    }

    public void setWalkStep(boolean walkStep) {
        this.walkStep = walkStep;
    }

    public boolean isBusStep() {
        return busStep;
    }

    public void setBusStep(boolean busStep) {
        this.busStep = busStep;
    }

    public boolean isEntranceExitStep() {
        return entranceExitStep;
    }

    public void setEntranceExitStep(boolean entranceExitStep) {
        this.entranceExitStep = entranceExitStep;
    }
}
