/*
 * Converts bus routes between the AMap search SDK's objects and the trackbase model entities, in
 * both directions, and builds a TransitBean view model from a BusPath. Point, polyline and station
 * converters feed the walk and line converters. Those feed the step converters, which feed the
 * path converters, so a whole BusPath goes out through toBusPathData and comes back through
 * toBusPath. All methods are static and share no state. Most converters return null for null
 * input, catch exceptions in one try block and return whatever fields were set before the failure.
 * Coordinates are stored as strings, polylines as longitude-first text, and float distances,
 * durations and prices are truncated to whole numbers on the way into the model.
 */
package com.lorderen.trackbase.route;

import android.text.TextUtils;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.Doorway;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.WalkStep;
import com.lorderen.app.donghu.ui.travel.beans.SchemeBusStep;
import com.lorderen.trackbase.model.BusLineData;
import com.lorderen.trackbase.model.BusPathData;
import com.lorderen.trackbase.model.BusSchemeData;
import com.lorderen.trackbase.model.BusStationData;
import com.lorderen.trackbase.model.BusWalkData;
import com.lorderen.trackbase.model.PointData;
import com.lorderen.trackbase.model.WalkStepData;
import com.lorderen.trackbase.scheme.SchemeStepData;
import com.lorderen.app.donghu.ui.travel.tools.SegmentBean;
import com.lorderen.app.donghu.ui.travel.tools.StepBean;
import com.lorderen.app.donghu.ui.travel.tools.TransitBean;
import com.lorderen.app.donghu.ui.travel.tools.TripModelBean;
import com.lorderen.app.donghu.ui.travel.tools.ViaStopBean;
import com.lorderen.trackbase.travel.TravelHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 对象转换层，在高德地图搜索组件的对象与数据层实体之间互相转换，方便存储传输
 */
public class BusRouteConverter {
    /**
     * 将高德地图LatLonPoint转化为数据层坐标对象PointData
     */
    public static PointData toPointData(LatLonPoint latLonPoint) {
        // A null point yields null rather than an empty PointData, so callers can tell a missing
        // location from a present one.
        if (latLonPoint == null) {
            return null;
        }
        PointData pointData = new PointData();
        // Concatenating with an empty string stores the double's default text form, so 30.5
        // becomes "30.5", which toLatLonPoint parses back.
        pointData.latitude = latLonPoint.getLatitude() + "";
        pointData.longitude = latLonPoint.getLongitude() + "";
        return pointData;
    }

    /**
     * 将数据层坐标对象PointData转化为高德地图LatLonPoint对象
     */
    public static LatLonPoint toLatLonPoint(PointData pointData) {
        if (pointData == null) {
            return null;
        }
        // Double.valueOf throws on a null or non-numeric field and nothing here catches it, so the
        // try block in a caller such as toRouteBusWalkItem decides what survives.
        return new LatLonPoint(Double.valueOf(pointData.latitude), Double.valueOf(pointData.longitude));
    }

    /**
     * 解析 "经度,纬度;经度,纬度" 格式的坐标串
     */
    public static List<LatLonPoint> parsePolyline(String latlng) {
        // The result is never null: empty text, or text with no comma, returns this empty list.
        List<LatLonPoint> latLonPoints = new ArrayList<>();
        if (TextUtils.isEmpty(latlng) || !latlng.contains(",")) {
            return latLonPoints;
        }
        // With a semicolon the text is read as a list of points; without one it is read as a
        // single pair.
        if (latlng.contains(";")) {
            String[] latlngs = latlng.split(";");
            if (latlngs.length > 0) {
                for (String str : latlngs) {
                    if (str.contains(",")) {
                        String[] latlngArray = str.split(",");
                        // Only pieces that split into exactly two parts become points and other
                        // pieces are skipped, but a non-numeric part throws NumberFormatException
                        // out of this method. For example, "114.3,30.5;114.4,30.6" yields two
                        // points, the first with latitude 30.5 and longitude 114.3.
                        if (latlngArray.length == 2) {
                            // The text stores longitude first but LatLonPoint takes latitude
                            // first, so index 1 is passed before index 0.
                            latLonPoints.add(new LatLonPoint(Double.parseDouble(latlngArray[1]), Double.parseDouble(latlngArray[0])));
                        }
                    }
                }
            }
        }else {
            String[] latlngArray = latlng.split(",");
            if (latlngArray.length == 2) {
                latLonPoints.add(new LatLonPoint(Double.parseDouble(latlngArray[1]), Double.parseDouble(latlngArray[0])));
            }
        }
        return latLonPoints;
    }

    /**
     * 将坐标列表拼接为 "经度,纬度;经度,纬度" 格式的坐标串
     */
    public static String toPolylineString(List<LatLonPoint> latLongs) {
        StringBuilder polyline = new StringBuilder();
        // A null or empty list produces an empty string, which parsePolyline turns back into an
        // empty list.
        if (latLongs != null && latLongs.size() > 0) {
            for (int i = 0; i < latLongs.size(); i++) {
                // A semicolon follows every point except the last, so two points give
                // "114.3,30.5;114.4,30.6", the same longitude-first form that parsePolyline reads.
                if (i == latLongs.size() - 1) {
                    polyline.append(latLongs.get(i).getLongitude() + "," + latLongs.get(i).getLatitude());
                }else {
                    polyline.append(latLongs.get(i).getLongitude() + "," + latLongs.get(i).getLatitude() + ";");
                }
            }
        }
        return  polyline.toString();
    }

    /**
     * Converts each station with toBusStationItem. A null or empty input gives an empty list, and
     * null elements become null entries because toBusStationItem returns null for them.
     */
    public static List<BusStationItem> toBusStationItems(List<BusStationData> stationDataList) {
        List<BusStationItem> busStations = new ArrayList<>();
        if (stationDataList != null && stationDataList.size() > 0) {
            busStations = new ArrayList<>();
            for (BusStationData stationData : stationDataList) {
                busStations.add(toBusStationItem(stationData));
            }
        }
        return busStations;
    }

    /**
     * Mirrors toBusStationItems: it never returns null, and each element goes through
     * toStationData, so null elements stay null in the result.
     */
    public static List<BusStationData> toStationDataList(List<BusStationItem> busStations) {
        if (busStations == null) {
            return new ArrayList<>();
        }
        List<BusStationData> stationDataList = new ArrayList<>();
        if (busStations.size() > 0) {
            for (BusStationItem busStation : busStations) {
                stationDataList.add(toStationData(busStation));
            }
        }
        return stationDataList;
    }

    public static BusStationItem toBusStationItem(BusStationData busStationData) {
        if (busStationData == null) {
            return null;
        }
        BusStationItem busStation = new BusStationItem();
        // The four plain fields are set before the location, so if parsing the location throws,
        // the returned item still carries the name, codes and id but no point.
        try {
            busStation.setBusStationName(busStationData.busStationName);
            busStation.setAdCode(busStationData.adCode);
            busStation.setBusStationId(busStationData.busStationId);
            busStation.setCityCode(busStationData.cityCode);
            // 将坐标转换为高德地图LatLonPoint
            if (busStationData.location != null) {
                busStation.setLatLonPoint(
                        new LatLonPoint(
                                Double.valueOf(busStationData.location.latitude), Double.valueOf(busStationData.location.longitude)
                        )
                );
            }
        }catch (Exception e) {
            // 转换失败时返回已填充的部分数据
        }
        return busStation;
    }

    public static BusStationData toStationData(BusStationItem busLineItem) {
        if (busLineItem == null) {
            return null;
        }
        BusStationData busStationData = new BusStationData();
        try {
            busStationData.busStationName = busLineItem.getBusStationName();
            busStationData.adCode = busLineItem.getAdCode();
            busStationData.busStationId = busLineItem.getBusStationId();
            busStationData.cityCode = busLineItem.getCityCode();
            // extra is not read from the item and is always set to the empty string.
            busStationData.extra = "";
            // toPointData gives null when the item has no point, so the station's location is null
            // in that case.
            busStationData.location = toPointData(busLineItem.getLatLonPoint());
        }catch (Exception e) {
            // 转换失败时返回已填充的部分数据
        }
        return busStationData;
    }

    /**
     * 将高德地图RouteBusWalkItem 转化为数据层实体BusWalkData
     * @param busWalkItem 高德地图搜索公交公交路径规划步行路段对象
     */
    public static BusWalkData toWalkData(RouteBusWalkItem busWalkItem) {
        if (busWalkItem == null) {
            return null;
        }
        BusWalkData busWalkData = new BusWalkData();
        try {
            // longValue truncates rather than rounds, so a distance of 123.9 is stored as 123 and
            // the fraction cannot be recovered later.
            busWalkData.distance = new Float(busWalkItem.getDistance()).longValue();
            busWalkData.origin = toPointData(busWalkItem.getOrigin());
            busWalkData.destination = toPointData(busWalkItem.getDestination());
            // duration is copied without conversion, unlike distance.
            busWalkData.duration = busWalkItem.getDuration();
            List<WalkStepData> busWalkSteps = new ArrayList<>();
            if (busWalkItem.getSteps() != null && busWalkItem.getSteps().size() > 0) {
                for (WalkStep walkStep : busWalkItem.getSteps()) {
                    WalkStepData walkStepData = new WalkStepData();
                    // Each WalkStep is flattened field by field, and its point list becomes
                    // longitude-first text through toPolylineString.
                    walkStepData.polyline = toPolylineString(walkStep.getPolyline());
                    walkStepData.orientation = walkStep.getOrientation();
                    walkStepData.instruction = walkStep.getInstruction();
                    // Step distance and duration are truncated the same way as the walk's
                    // distance.
                    walkStepData.distance = new Float(walkStep.getDistance()).longValue();
                    walkStepData.duration = new Float(walkStep.getDuration()).longValue();
                    walkStepData.assistantAction = walkStep.getAssistantAction();
                    walkStepData.road = walkStep.getRoad();
                    walkStepData.action = walkStep.getAction();
                    busWalkSteps.add(walkStepData);
                }
            }
            // steps is assigned only when at least one step was converted, so a walk with no steps
            // keeps whatever default BusWalkData gives that field.
            if (busWalkSteps.size() > 0) {
                busWalkData.steps = busWalkSteps;
            }
        }catch (Exception ex) {
            // 转换失败时返回已填充的部分数据
        }
        return busWalkData;
    }

    /**
     * 将数据层实体BusWalkData转换为高德的RouteBusWalkItem 格式数据
     * @param busWalkData 公交数据层步行路段信息
     */
    public static RouteBusWalkItem toRouteBusWalkItem(BusWalkData busWalkData) {
        if (busWalkData == null) {
            return null;
        }
        RouteBusWalkItem walkItem = new RouteBusWalkItem();
        // All setters share one try block, so a failure partway, such as an unparsable origin,
        // leaves every later field unset; the order of these lines decides what survives.
        try {
            walkItem.setDistance(Float.valueOf(busWalkData.distance));
            walkItem.setOrigin(toLatLonPoint(busWalkData.origin));
            walkItem.setDestination(toLatLonPoint(busWalkData.destination));
            walkItem.setDuration(busWalkData.duration);
            // Steps are set only when the stored walk has some; each goes through toWalkStep,
            // which rebuilds its point list with parsePolyline.
            if (busWalkData.steps != null && busWalkData.steps.size() > 0) {
                List<WalkStep> walkSteps = new ArrayList<>();
                for (WalkStepData walkStepData : busWalkData.steps) {
                    walkSteps.add(toWalkStep(walkStepData));
                }
                walkItem.setSteps(walkSteps);
            }
        }catch (Exception ex) {
            // 转换失败时返回已填充的部分数据
        }
        return walkItem;
    }

    /**
     * 将高德地图 RouteBusLineItem 数据转化为数据层BusLineData
     */
    public static BusLineData toBusLineData(RouteBusLineItem busLineItem) {
        if (busLineItem == null) {
            return null;
        }
        BusLineData busLineData = new BusLineData();
        // The prices, distance and duration below are truncated with longValue, so a price of 2.5
        // is stored as 2, and toRouteBusLine cannot restore the fraction.
        try {
            busLineData.polyline = toPolylineString(busLineItem.getPolyline());
            busLineData.basicPrice = new Float(busLineItem.getBasicPrice()).longValue();
            busLineData.departureStation = toStationData(busLineItem.getDepartureBusStation());
            busLineData.busCompany = busLineItem.getBusCompany();
            busLineData.busLineType = busLineItem.getBusLineType();
            busLineData.arrivalStation = toStationData(busLineItem.getArrivalBusStation());
            busLineData.distance = new Float(busLineItem.getDistance()).longValue();
            busLineData.totalPrice = new Float(busLineItem.getTotalPrice()).longValue();
            busLineData.duration = new Float(busLineItem.getDuration()).longValue();
            busLineData.busLineId = busLineItem.getBusLineId();
            busLineData.cityCode = busLineItem.getCityCode();
            // A null station list stays null here, whereas toStationDataList would have returned
            // an empty list.
            busLineData.passStations = busLineItem.getPassStations() != null ?  toStationDataList(busLineItem.getPassStations()) : null;
            busLineData.busLineName = busLineItem.getBusLineName();
        }catch (Exception ex) {
            // 转换失败时返回已填充的部分数据
        }
        return busLineData;
    }

    /**
     * 将数据层BusLineData 数据转化为高德地图RouteBusLineItem 数据
     */
    public static RouteBusLineItem toRouteBusLine(BusLineData busLineData) {
        if (busLineData == null) {
            return null;
        }
        RouteBusLineItem busLineItem = new RouteBusLineItem();
        // One try block covers every setter, so a null basicPrice makes floatValue throw and
        // leaves the stations, prices and all later fields unset, while the polyline already set
        // is kept.
        try {
            busLineItem.setPolyline(parsePolyline(busLineData.polyline));
            busLineItem.setBasicPrice(busLineData.basicPrice.floatValue());
            busLineItem.setDepartureBusStation(toBusStationItem(busLineData.departureStation));
            busLineItem.setBusCompany(busLineData.busCompany);
            busLineItem.setBusLineType(busLineData.busLineType);
            busLineItem.setArrivalBusStation(toBusStationItem(busLineData.arrivalStation));
            busLineItem.setDistance(busLineData.distance);
            busLineItem.setTotalPrice(busLineData.totalPrice.floatValue());
            busLineItem.setDuration(busLineData.duration.floatValue());
            busLineItem.setBusLineId(busLineData.busLineId);
            busLineItem.setCityCode(busLineData.cityCode);
            // toBusStationItems never returns null, so a line stored with null pass stations comes
            // back with an empty list.
            busLineItem.setPassStations(toBusStationItems(busLineData.passStations));
            busLineItem.setBusLineName(busLineData.busLineName);
        }catch (Exception e) {
            // 转换失败时返回已填充的部分数据
        }
        return busLineItem;
    }

    /**
     * 将数据层WalkStepData转化为高德地图 WalkStep 数据
     */
    public static WalkStep toWalkStep(WalkStepData walkStepData) {
        if (walkStepData == null) {
            return null;
        }
        WalkStep walkStep = new WalkStep();
        try {
            // The stored longitude-first text is parsed back into points; an empty or missing
            // polyline gives an empty list rather than null.
            walkStep.setPolyline(parsePolyline(walkStepData.polyline));
            walkStep.setOrientation(walkStepData.orientation);
            walkStep.setInstruction(walkStepData.instruction);
            walkStep.setDistance(Float.valueOf(walkStepData.distance));
            walkStep.setDuration(Float.valueOf(walkStepData.duration));
            walkStep.setAssistantAction(walkStepData.assistantAction);
            walkStep.setRoad(walkStepData.road);
            walkStep.setAction(walkStepData.action);
        }catch (Exception e) {
            // 转换失败时返回已填充的部分数据
        }
        return walkStep;
    }

    /**
     * Rebuilds an AMap BusPath from the model. Scalar fields are set first, then the steps are
     * filled by toBusSteps into a fresh list, which is set even when no step was added.
     */
    public static BusPath toBusPath(BusPathData busPlanData) {
        if (busPlanData == null) {
            return null;
        }
        BusPath busPath = new BusPath();
        try {
            // Whole-number model values become floats again, so a cost stored as 2 comes back as
            // 2.0; any fraction dropped by toBusPathData is gone.
            busPath.setCost(Float.valueOf(busPlanData.cost));
            busPath.setNightBus(busPlanData.nightBus);
            busPath.setWalkDistance(Float.valueOf(busPlanData.walkDistance));
            busPath.setDistance(Float.valueOf(busPlanData.distance));
            busPath.setDuration(busPlanData.duration);
            List<BusStep> steps = new ArrayList<>();
            toBusSteps(busPlanData, steps);
            busPath.setSteps(steps);
        }catch (Exception e) {
            // 转换失败时返回已填充的部分数据
        }
        return busPath;
    }
    /**
     * Flattens a BusPath for storage. Scalar fields are truncated with longValue, then the
     * overload below appends the converted steps to a new list.
     */
    public static BusPathData toBusPathData(BusPath busPath) {
        if (busPath == null) {
            return null;
        }
        BusPathData busPathData = new BusPathData();
        try {
            busPathData.cost = new Float(busPath.getCost()).longValue();
            busPathData.nightBus = busPath.isNightBus();
            busPathData.walkDistance = new Float(busPath.getWalkDistance()).longValue();
            busPathData.distance = new Float(busPath.getDistance()).longValue();
            busPathData.duration = busPath.getDuration();
            List<BusSchemeData> steps = new ArrayList<>();
            // The overload only appends to the list it is given, so passing a fresh list keeps
            // earlier entries out of the result.
            toBusPathData(busPath, steps);
            busPathData.steps = steps;
        }catch (Exception e) {
            // 转换失败时返回已填充的部分数据
        }
        return busPathData;
    }

    /**
     * 将高德地图 BusPath 的步骤转化为数据层BusSchemeData 并加入列表
     * @param busPath
     */
    public static void toBusPathData(BusPath busPath, List<BusSchemeData> busPathData) {
        // Both arguments must be non-null and the path must have steps, otherwise nothing is
        // appended; the caller's list is only added to, never cleared.
        if (busPath != null && busPathData != null) {
            List<BusStep> busSteps = busPath.getSteps();
            if (busSteps == null || busSteps.size() == 0) {
                return;
            }
            // 先把每个步骤拆分为步行段和乘车段
            List<SchemeBusStep> busStepList = new ArrayList<>();
            for (int i = 0; i < busSteps.size(); i++) {
                BusStep busStep = busSteps.get(i);
                // Walks with zero distance are dropped and never become a stored step.
                if (busStep.getWalk() != null && busStep.getWalk().getDistance() > 0) {
                    SchemeBusStep walkStep = new SchemeBusStep(busStep);
                    walkStep.setWalkStep(true);
                    busStepList.add(walkStep);
                }
                if (busStep.getBusLine() != null) {
                    // 判断该步骤是否有上车点和下车点
                    if (busStep.getEntrance() != null && busStep.getExit() != null) {
                        // 同时有上车点和下车点
                        SchemeBusStep item = new SchemeBusStep(busStep);
                        item.setEntranceExitStep(true);
                        busStepList.add(item);
                    }else {
                        // 缺少上车点或下车点
                        SchemeBusStep item = new SchemeBusStep(busStep);
                        item.setBusStep(true);
                        busStepList.add(item);
                    }
                }
            }
            // In the second pass each flagged entry becomes one BusSchemeData holding only a walk,
            // only lines, or lines plus entrance and exit names. For example, a single BusStep
            // with a walk of distance 300 and one bus line yields two entries, the walk first.
            for (int i = 0; i < busStepList.size(); i ++) {
                SchemeBusStep item = busStepList.get(i);
                if (item.isWalkStep()) {
                    BusSchemeData step = new BusSchemeData();
                    step.walk = toWalkData(item.getWalk());
                    busPathData.add(step);
                }else if (item.isBusStep()){
                    BusSchemeData step = new BusSchemeData();
                    List<BusLineData> lineData = new ArrayList<>();
                    // Every line on the step is converted in order, and an empty list rather than
                    // null is stored when the step has none.
                    if (item.getBusLines() != null && item.getBusLines().size() > 0) {
                        for(RouteBusLineItem busLineItem : item.getBusLines()) {
                            lineData.add(toBusLineData(busLineItem));
                        }
                    }
                    step.busLines = lineData;
                    busPathData.add(step);
                }else if (item.isEntranceExitStep()) {
                    BusSchemeData step = new BusSchemeData();
                    // Only the doorway names are stored; the entrance and exit positions are not
                    // carried into BusSchemeData.
                    step.entranceName = item.getEntrance() == null ? null :item.getEntrance().getName();
                    step.exitName = item.getExit() == null ? null : item.getExit().getName();
                    List<BusLineData> lineData = new ArrayList<>();
                    if (item.getBusLines() != null && item.getBusLines().size() > 0) {
                        for(RouteBusLineItem busLineItem : item.getBusLines()) {
                            lineData.add(toBusLineData(busLineItem));
                        }
                    }
                    step.busLines = lineData;
                    busPathData.add(step);
                }
            }
        }
    }

    /**
     * 将数据层BusPathData 的步骤转化为高德地图 BusStep 并加入列表
     */
    public static void toBusSteps(BusPathData busPlanData, List<BusStep> busSteps) {
        // Mirrors the toBusPathData overload: it runs only when both arguments are non-null and
        // the model has steps, and it appends to the caller's list without clearing it.
        if (busSteps != null && busPlanData != null) {
            List<BusSchemeData> planSteps = busPlanData.steps;
            if (planSteps == null || planSteps.size() == 0) {
                return;
            }
            // 先把每个步骤拆分为步行段和乘车段
            List<SchemeStepData> busStepList = new ArrayList<>();
            for (int i = 0; i < planSteps.size(); i++) {
                BusSchemeData busStep = planSteps.get(i);
                if (busStep.walk != null && busStep.walk.distance > 0) {
                    SchemeStepData walkStep = new SchemeStepData(busStep);
                    walkStep.setWalkStep(true);
                    busStepList.add(walkStep);
                }
                // A step whose busLines is null yields no ride entry, even when entrance and exit
                // names are present.
                if (busStep.busLines != null) {
                    // 判断该步骤是否有上车点和下车点
                    if (busStep.entranceName != null && busStep.exitName != null) {
                        // 同时有上车点和下车点
                        SchemeStepData item = new SchemeStepData(busStep);
                        item.setEntranceExitStep(true);
                        busStepList.add(item);
                    }else {
                        // 缺少上车点或下车点
                        SchemeStepData item = new SchemeStepData(busStep);
                        item.setBusStep(true);
                        busStepList.add(item);
                    }
                }
            }
            // Each entry becomes its own BusStep, so a walk and a ride that came from one original
            // step return as two separate BusSteps.
            for (SchemeStepData item : busStepList) {
                if (item.isWalkStep()) {
                    BusStep busStep = new BusStep();
                    busStep.setWalk(toRouteBusWalkItem(item.walk));
                    busSteps.add(busStep);
                }else if (item.isBusStep()) {
                    BusStep busStep = new BusStep();
                    List<RouteBusLineItem> busLineItemList = new ArrayList<>();
                    if (item.busLines != null && item.busLines.size() > 0) {
                        for (BusLineData busLineData : item.busLines) {
                            // Each BusLineData goes through toRouteBusLine, which turns a null
                            // element into a null entry in the list.
                            busLineItemList.add(toRouteBusLine(busLineData));
                        }
                    }
                    busStep.setBusLines(busLineItemList);
                    busSteps.add(busStep);
                }else if (item.isEntranceExitStep()) {
                    BusStep busStep = new BusStep();
                    // The rebuilt doorways carry only names, because only names were stored.
                    Doorway entrance = new Doorway();
                    entrance.setName(item.entranceName);
                    Doorway exit = new Doorway();
                    exit.setName(item.exitName);
                    busStep.setEntrance(entrance);
                    busStep.setExit(exit);
                    List<RouteBusLineItem> busLineItemList = new ArrayList<>();
                    if (item.busLines != null && item.busLines.size() > 0) {
                        for (BusLineData busLineData : item.busLines) {
                            busLineItemList.add(toRouteBusLine(busLineData));
                        }
                    }
                    busStep.setBusLines(busLineItemList);
                    busSteps.add(busStep);
                }
            }
        }
    }

    /**
     * 高德公交路径转出行方案：费用、耗时（秒）、每段步行与乘车路段，以及每段的方式标签
     */
    public static TransitBean toTransitBean(BusPath busPath) {
        // The bean and both lists are created before the null check, so a null path still returns
        // a usable object with empty lists and no cost or duration.
        TransitBean transit = new TransitBean();
        transit.busPath = busPath;
        transit.segments = new ArrayList<>();
        transit.tripModelBeans = new ArrayList<>();
        if (busPath == null) {
            return transit;
        }
        // cost and duration become text through String.valueOf, so a cost of 2.0 reads "2.0".
        transit.cost = String.valueOf(busPath.getCost());
        transit.duration = String.valueOf(busPath.getDuration());
        for (BusStep step : busPath.getSteps()) {
            RouteBusWalkItem walk = step.getWalk();
            // As in toBusPathData, a zero-distance walk adds no segment, and a step's walk segment
            // is added before its bus segments.
            if (walk != null && walk.getDistance() > 0) {
                SegmentBean segment = new SegmentBean();
                segment.kind = TravelHelper.SegmentType.WALKING;
                segment.distance = String.valueOf(walk.getDistance());
                segment.duration = String.valueOf(walk.getDuration());
                segment.steps = new ArrayList<>();
                for (WalkStep walkStep : walk.getSteps()) {
                    StepBean stepBean = new StepBean();
                    stepBean.instruction = walkStep.getInstruction();
                    stepBean.road = walkStep.getRoad();
                    stepBean.action = walkStep.getAction();
                    stepBean.assistantAction = walkStep.getAssistantAction();
                    stepBean.distance = String.valueOf(walkStep.getDistance());
                    // Step duration is cast to long before formatting, which drops any fraction,
                    // while step distance keeps the float text form such as "12.5".
                    stepBean.duration = String.valueOf((long) walkStep.getDuration());
                    segment.steps.add(stepBean);
                }
                // Walking segments get a fixed label, while bus segments below are labelled with
                // their line name.
                addSegment(transit, segment, "步行");
            }
            if (step.getBusLines() != null) {
                // Every line on the step becomes its own segment with its own label, so a step
                // listing two lines adds two bus segments.
                for (RouteBusLineItem busLine : step.getBusLines()) {
                    SegmentBean segment = new SegmentBean();
                    segment.kind = TravelHelper.SegmentType.BUS;
                    segment.lineName = busLine.getBusLineName();
                    segment.distance = String.valueOf(busLine.getDistance());
                    segment.duration = String.valueOf((long) busLine.getDuration());
                    segment.departureStop = toStop(busLine.getDepartureBusStation());
                    segment.arrivalStop = toStop(busLine.getArrivalBusStation());
                    segment.viaNum = String.valueOf(busLine.getPassStationNum());
                    // 乘车段的上下车站名与经过站数（详情的公交行读这些）
                    segment.startName = segment.departureStop == null ? "" : segment.departureStop.name;
                    segment.endName = segment.arrivalStop == null ? "" : segment.arrivalStop.name;
                    segment.stopCount = segment.viaNum;
                    segment.viaStops = new ArrayList<>();
                    if (busLine.getPassStations() != null) {
                        for (BusStationItem station : busLine.getPassStations()) {
                            ViaStopBean viaStop = new ViaStopBean();
                            viaStop.stationName = station.getBusStationName();
                            // A pass station without a point still gets a ViaStopBean with its
                            // name, but lat and lon stay unset.
                            if (station.getLatLonPoint() != null) {
                                viaStop.lat = String.valueOf(station.getLatLonPoint().getLatitude());
                                viaStop.lon = String.valueOf(station.getLatLonPoint().getLongitude());
                            }
                            segment.viaStops.add(viaStop);
                        }
                    }
                    addSegment(transit, segment, busLine.getBusLineName());
                }
            }
        }
        return transit;
    }

    /**
     * Adds one segment and one label together, so segments and tripModelBeans stay the same length
     * and index i in one matches index i in the other.
     */
    private static void addSegment(TransitBean transit, SegmentBean segment, String tripText) {
        transit.segments.add(segment);
        TripModelBean tripModel = new TripModelBean();
        tripModel.tripText = tripText;
        transit.tripModelBeans.add(tripModel);
    }

    /**
     * A null station gives null, which toTransitBean turns into empty start and end names;
     * coordinates are filled only when the station has a point.
     */
    private static SegmentBean.StopBean toStop(BusStationItem station) {
        if (station == null) {
            return null;
        }
        SegmentBean.StopBean stop = new SegmentBean.StopBean();
        stop.name = station.getBusStationName();
        if (station.getLatLonPoint() != null) {
            stop.lat = String.valueOf(station.getLatLonPoint().getLatitude());
            stop.lon = String.valueOf(station.getLatLonPoint().getLongitude());
        }
        return stop;
    }
}
