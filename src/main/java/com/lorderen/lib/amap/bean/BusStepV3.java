/*
 * Holds one leg of a transit route: optional walk, railway and taxi parts, the entry and exit
 * doorways, and lists of bus lines and ride steps. Instances are passed through Parcel, and the
 * Parcel constructor must read the fields in exactly the order writeToParcel writes them.
 */
package com.lorderen.lib.amap.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.Doorway;
import com.amap.api.services.route.RideStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.RouteRailwayItem;
import com.amap.api.services.route.TaxiItemV2;

import java.util.ArrayList;
import java.util.List;

/**
 * 公交换乘段信息类，是公交路径中的一段换乘。<br>
 */
public class BusStepV3 implements Parcelable {

	public Doorway entranceDoorway; // 当前这一步行程进入的车站，或距离起点最近的那个进站
	public Doorway exitDoorway; // 出站车站。
	public RouteBusWalkItem walk;
	public RouteRailwayItem railway;
	public TaxiItemV2 taxi;
	/**
	 * Both lists start empty, but the setters and parcel reading can store null, and
	 * getFirstBusLine and setFirstBusLine allow for that.
	 */
	public List<RouteBusLineItem> busLineItems = new ArrayList<>();
	public List<RideStep> rideSteps = new ArrayList<>();

	/**
	 * 构造器
	 */
	public BusStepV3() {
	}

	/**
	 * 自定义替换第一条公交路线
	 */
	public void setFirstBusLine(RouteBusLineItem busLine) {
		// With a null list the call does nothing. On an empty list, add puts busLine at index 0
		// and set then writes the same item there, leaving one element. Otherwise only the first
		// element is replaced, e.g. [A, B] becomes [busLine, B].
		if(busLineItems!=null){
			if(busLineItems.size()==0){
				busLineItems.add(busLine);
			}
			busLineItems.set(0,busLine);
		}
	}

	/**
	 * Reads walk, bus lines, entrance, exit, railway, taxi and ride steps in this order, matching
	 * writeToParcel; reordering either side makes every later read land on the wrong data.
	 */
	public BusStepV3(Parcel in) {
		walk = in.readParcelable(RouteBusWalkItem.class.getClassLoader());
		// A list written as null comes back as null here, not as an empty list.
		busLineItems = in.createTypedArrayList(RouteBusLineItem.CREATOR);
		entranceDoorway = in.readParcelable(Doorway.class.getClassLoader());
		exitDoorway = in.readParcelable(Doorway.class.getClassLoader());
		railway = in.readParcelable(RouteRailwayItem.class.getClassLoader());
		taxi = in.readParcelable(TaxiItemV2.class.getClassLoader());
		rideSteps = in.createTypedArrayList(RideStep.CREATOR);
	}

	/**
	 * 获取路线中第一条公交路线
	 * 
	 * @return {@link RouteBusLineItem} 第一条公交路线
	 */
	public RouteBusLineItem getFirstBusLine() {
        // Returns null for both a null and an empty list, so callers need only one check.
        return busLineItems!=null&&busLineItems.size()!=0?busLineItems.get(0):null;
	}

	public List<RouteBusLineItem> getBusLineItems() {
		return busLineItems;
	}

	public List<RideStep> getRideSteps() {
		return rideSteps;
	}

	public Doorway getEntranceDoorway() {
		return entranceDoorway;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * 获取公交站
	 * 
	 * @return 公交站出站
	 */
	public Doorway getExitDoorway() {
		return exitDoorway;
	}

	/**
	 * 获取站间铁路
	 * 
	 * @return {@link RouteRailwayItem}
	 */
	public RouteRailwayItem getRailway() {
		return railway;
	}

	/**
	 * 获取站间出租车
	 * 
	 * @return {@link TaxiItemV2}
	 */
	public TaxiItemV2 getTaxi() {
		return taxi;
	}

	/**
	 * 获取公交中步行段
	 */
	public RouteBusWalkItem getWalk(){
		return walk;
	}

	/**
	 * 设置公交线路列表
	 *
	 * @param busLineItems
	 * 		  公交线路
	 */
	public void setBusLineItems(List<RouteBusLineItem> busLineItems) {
		this.busLineItems = busLineItems;
	}

	/**
	 * 设置骑行段列表
	 *
	 * @param rideSteps
	 * 		  骑行段
	 */
	public void setRideSteps(List<RideStep> rideSteps) {
		this.rideSteps = rideSteps;
	}

	/**
	 * 设置进站口
	 *
	 * @param entranceDoorway
	 * 		  进站口
	 */
	public void setEntranceDoorway(Doorway entranceDoorway) {
		this.entranceDoorway = entranceDoorway;
	}

	/**
	 * 设置出站口
	 *
	 * @param exitDoorway
	 * 		  出站口
	 */
	public void setExitDoorway(Doorway exitDoorway) {
		this.exitDoorway = exitDoorway;
	}

	/**
	 * 设置公交路程中的铁路
	 *
	 * @param railway
	 * 		  铁路段
	 */
	public void setRailway(RouteRailwayItem railway) {
		this.railway = railway;
	}

	/**
	 * 设置公交路程中的taxi
	 *
	 * @param taxi
	 * 		  出租车段
	 */
	public void setTaxi(TaxiItemV2 taxi) {
		this.taxi = taxi;
	}

	/**
	 * 设置公交路程中的walk
	 * @param walk
	 * 		  步行段
	 */
	public void setWalk(RouteBusWalkItem walk) {
		this.walk = walk;
	}


	/**
	 * The write order must stay identical to the Parcel constructor's read order; null parcelables
	 * and lists are written as null markers and read back as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(walk, flags);
		dest.writeTypedList(busLineItems);
		dest.writeParcelable(entranceDoorway, flags);
		dest.writeParcelable(exitDoorway, flags);
		dest.writeParcelable(railway, flags);
		dest.writeParcelable(taxi, flags);
		dest.writeTypedList(rideSteps);
	}

	/**
	 * Parcel uses this to rebuild instances through the Parcel constructor and to allocate arrays
	 * of them.
	 */
	public static final Creator<BusStepV3> CREATOR = new Creator<BusStepV3>() {
		@Override
		public BusStepV3 createFromParcel(Parcel source) {
			return new BusStepV3(source);
		}

		@Override
		public BusStepV3[] newArray(int size) {
			return new BusStepV3[size];
		}
	};
}
