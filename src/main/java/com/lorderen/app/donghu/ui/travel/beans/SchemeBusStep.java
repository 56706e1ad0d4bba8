/*
 * Wraps a route-search BusStep so a list can carry display state for each step alongside the route
 * data. The constructor copies the bus line, walk, railway, taxi, entrance and exit from the given
 * step. The boolean flags start false and are then set through the public fields or their matching
 * getters and setters.
 */
package com.lorderen.app.donghu.ui.travel.beans;

import com.amap.api.services.route.BusStep;

public class SchemeBusStep extends BusStep {

    /**
     * The flags are independent: nothing here keeps, say, expanded and collapsed from both being
     * true, so callers decide which combinations are meaningful.
     */
    public boolean highlighted = false;

    public boolean expanded = false;
    public boolean collapsed = false;
    public boolean pinned = false;
    public boolean dimmed = false;

    public boolean tappable = false;
    public boolean transferPoint = false;

    /** 拆分后的步骤类型：步行段、乘车段、带进出站口的乘车段 */
    public boolean walkStep = false;
    public boolean busStep = false;
    public boolean entranceExitStep = false;

    /**
     * A null step is accepted and yields a wrapper with no route parts set. No flag is derived
     * from the copied parts, so walkStep, busStep and the others stay false until the caller sets
     * them.
     */
    public SchemeBusStep(BusStep step) {
        if (step != null) {
            setBusLine(step.getBusLine());
            setWalk(step.getWalk());
            setRailway(step.getRailway());
            setTaxi(step.getTaxi());
            setEntrance(step.getEntrance());
            setExit(step.getExit());
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isTappable() {
        return tappable;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public boolean isDimmed() {
        return dimmed;
    }

    public boolean isTransferPoint() {
        return transferPoint;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setTappable(boolean tappable) {
        this.tappable = tappable;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public void setDimmed(boolean dimmed) {
        this.dimmed = dimmed;
    }

    public void setTransferPoint(boolean transferPoint) {
        this.transferPoint = transferPoint;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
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
