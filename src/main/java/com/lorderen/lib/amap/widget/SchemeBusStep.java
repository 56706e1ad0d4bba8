/*
 * Extends the SDK BusStep with boolean flags for selection, for highlighting the walk, bus,
 * railway and taxi parts, and for first or last position, all false until set. The copy
 * constructor builds a new step from an existing one so these flags can be attached to that step's
 * data.
 */
package com.lorderen.lib.amap.widget;

import com.amap.api.services.route.BusStep;

/**
 * BusStep 实现类，用于表示公交换乘段信息，是公交换乘中的一段。<br>
 */
public class SchemeBusStep extends BusStep {

	public SchemeBusStep(BusStep busStep) {
		super();
		// A null source leaves the inherited parts as the no-argument BusStep constructor set
		// them.
		if (busStep != null) {
			// Passes the source's bus line, walk, railway and taxi through the setters, so the new
			// step holds whatever those getters return.
			setBusLine(busStep.getBusLine());
			setWalk(busStep.getWalk());
			setRailway(busStep.getRailway());
			setTaxi(busStep.getTaxi());
		}
	}

	/**
	 * The flags are public as well as exposed through getters and setters; nothing in this class
	 * changes them on its own.
	 */
	public boolean selected = false;
	public boolean walkHighlighted = false;
	public boolean railwayHighlighted = false;
	public boolean taxiHighlighted = false;
	public boolean lastStep = false;
	public boolean busHighlighted = false;
	public boolean firstStep = false;

	public boolean getWalkHighlighted() {
		return this.walkHighlighted;
	}

	public boolean getBusHighlighted() {
		return this.busHighlighted;
	}

	public boolean getRailwayHighlighted() {
		return this.railwayHighlighted;
	}

	public boolean getLastStep() {
		return this.lastStep;
	}

	public boolean getFirstStep() {
		return this.firstStep;
	}

	public boolean getTaxiHighlighted() {
		return this.taxiHighlighted;
	}

	public boolean getSelected() {
		return this.selected;
	}

	public void setWalkHighlighted(boolean walkHighlighted) {
		this.walkHighlighted = walkHighlighted;
	}

	public void setBusHighlighted(boolean busHighlighted) {
		this.busHighlighted = busHighlighted;
	}

	public void setRailwayHighlighted(boolean railwayHighlighted) {
		this.railwayHighlighted = railwayHighlighted;
	}

	public void setLastStep(boolean lastStep) {
		this.lastStep = lastStep;
	}

	public void setFirstStep(boolean firstStep) {
		this.firstStep = firstStep;
	}

	public void setTaxiHighlighted(boolean taxiHighlighted) {
		this.taxiHighlighted = taxiHighlighted;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
