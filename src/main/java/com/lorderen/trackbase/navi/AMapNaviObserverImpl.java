/*
 * Receives callbacks from the navigation core and moves most of them onto one private background
 * thread before passing them on. Each callback wraps its arguments, using a small holder class
 * when there are several, and posts them with an integer code through postMessage. MessageHandler
 * switches on that code on the HandlerThread's looper and calls a private notify or set method,
 * which hands the data to callbackProxy or to the route dispatcher. Network requests from the core
 * become GuideTask or RouteTask objects, and their replies return through the same queue under
 * codes 2 and 1 to naviCore. A few calls (dynamic info, speed-limit section, resource reads,
 * isPlaying and the public route accessors) run directly on the caller's thread, and destroy must
 * be the last call because it empties the queue and stops the thread.
 */
package com.lorderen.trackbase.navi;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.amap.api.col._3nl.d0;
import com.amap.api.col._3nl.e0;
import com.amap.api.col._3nl.go;
import com.amap.api.col._3nl.u0;
import com.amap.api.navi.core.network.b;
import com.amap.api.navi.core.network.d;
import com.amap.api.navi.core.network.f;
import com.amap.api.navi.core.network.g;
import com.amap.api.navi.model.AMapNaviGuide;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPathGroup;
import com.amap.api.navi.model.NaviPath;
import com.autonavi.ae.guide.CalcRouteInfo;
import com.autonavi.ae.guide.CoreNaviCongestionInfo;
import com.autonavi.ae.guide.CrossImageInfo;
import com.autonavi.ae.guide.CruiseCongestionInfo;
import com.autonavi.ae.guide.CruiseFacilityInfo;
import com.autonavi.ae.guide.CruiseTimeAndDistInfo;
import com.autonavi.ae.guide.DynamicInfo;
import com.autonavi.ae.guide.ExitDirectionInfo;
import com.autonavi.ae.guide.LaneInfo;
import com.autonavi.ae.guide.ManeuverInfo;
import com.autonavi.ae.guide.NaviCameraInfo;
import com.autonavi.ae.guide.NaviFacility;
import com.autonavi.ae.guide.NaviInfo;
import com.autonavi.ae.guide.NaviInfoEvent;
import com.autonavi.ae.guide.NaviNetworkRequest;
import com.autonavi.ae.guide.NaviTravelDistanceInfo;
import com.autonavi.ae.guide.RouteNotifyData;
import com.autonavi.ae.guide.ServerErrorInfo;
import com.autonavi.ae.guide.SoundInfo;
import com.autonavi.ae.pos.LocInfo;
import com.autonavi.ae.pos.LocParallelRoads;
import com.autonavi.ae.pos.PosSignalDriveComfort;
import com.autonavi.ae.pos.PosSignalDriveEvent;
import com.autonavi.amap.navicore.AMapNaviCoreManager;
import com.autonavi.amap.navicore.AMapNaviCoreObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance starts its own HandlerThread in the constructor, so every instance needs a
 * matching destroy call or the thread keeps running.
 */
public final class AMapNaviObserverImpl implements AMapNaviCoreObserver {

    /**
     * Route-side receiver: it gets route calculation results, route notifications and current,
     * backup and multi-route updates, and it answers the path queries such as getRouteMap and
     * getCurrentPath.
     */
    private NaviDispatcher dispatcher;

    /**
     * Guidance-side receiver built from the same naviCore as the dispatcher. Most private notify
     * methods pass their data to it, each behind a null check.
     */
    private d0 callbackProxy;

    /**
     * Used for asset reads, user and device keys in the dynamic info request, and by both network
     * tasks.
     */
    private Context context;

    private go naviCore;

    /**
     * Worker thread whose looper runs MessageHandler, so queued callbacks are handled one at a
     * time in the order they were posted.
     */
    private HandlerThread thread;

    /**
     * Set to null by destroy. postMessage checks it, so any post after destroy is silently dropped
     * instead of reaching a dead looper.
     */
    private MessageHandler handler;

    /**
     * Both receivers are created from the same naviCore before the worker thread starts, so
     * messages can never reach a handler whose targets are not yet built.
     */
    public AMapNaviObserverImpl(Context context, go naviCore) {
        this.context = context;
        this.naviCore = naviCore;
        dispatcher = new NaviDispatcher(context, naviCore);
        callbackProxy = new d0(naviCore);
        thread = new HandlerThread("AMapNaviCoreObserverImpl Thread");
        // The thread must be started before getLooper is called, because HandlerThread.getLooper
        // returns null for a thread that is not alive, and the handler would then have no looper.
        thread.start();
        handler = new MessageHandler(thread.getLooper());
    }

    /**
     * Reached on the worker thread through code 5 (route errors) and passes the route info to the
     * dispatcher, which is the only one that sees it.
     */
    public final void updateCalcRoute(CalcRouteInfo calcRouteInfo) {
        if (calcRouteInfo.mode == 0) {
        }

        if (dispatcher != null) {
            dispatcher.onCalcRoute(calcRouteInfo);
        }
    }

    @Override
    public final void onNewRouteError(CalcRouteInfo routeError) {
        // Route errors are queued as code 5, which the handler routes to updateCalcRoute, so they
        // reach the dispatcher the same way as other route results.
        postMessage(5, routeError);
    }

    @Override
    public final void onNotRouteRestServerError(ServerErrorInfo routeError) {
        // Queued as code 33 and handled by notifyServerError on the worker thread.
        postMessage(33, routeError);
    }

    @Override
    public final void onSuggestChangePath(long pathId, long routeId, int segmentId, String suggestChange) {
        // The four arguments are packed into one holder because a Message here carries a single
        // object in obj.
        postMessage(23, new SuggestChangeData(pathId, routeId, segmentId, suggestChange));
    }

    private void notifySuggestChange(long pathId, long routeId, int segmentId, String suggestChange) {
        if (callbackProxy != null) {
            callbackProxy.e(pathId, routeId, segmentId, suggestChange);
        }
    }

    /**
     * Holds the four arguments of onSuggestChangePath in their original order: pathId in
     * startTime, routeId in endTime, segmentId in reason and suggestChange in message. Case 23
     * reads them back in that same order for notifySuggestChange, so the values match the
     * parameters, not the field names.
     */
    private static final class SuggestChangeData {
        long startTime;

        long endTime;

        int reason;

        String message;

        SuggestChangeData(long startTime, long endTime, int reason, String message) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.reason = reason;
            this.message = message;
        }
    }

    @Override
    public final void onReroute(int reroute) {
        // The int is boxed for the message. Case 22 unboxes it with an int cast, which would throw
        // on null, and that throw is caught by the handler's outer catch.
        postMessage(22, Integer.valueOf(reroute));
    }

    private void notifyMode(int mode) {
        if (callbackProxy != null) {
            callbackProxy.I(mode);
        }
    }

    @Override
    public final void onDriveInterceptRecalculateResponse(String content) {
        // The text goes unchanged under code 35 to notifyText, which passes it to callbackProxy.t.
        postMessage(35, content);
    }

    /**
     *
     * 更新巡航设施提示信息
     *
     */
    @Override
    public final void onUpdateCruiseFacility(CruiseFacilityInfo[] cruiseFacilityInfos) {
        postMessage(24, cruiseFacilityInfos);
    }

    /**
     *
     * 巡航速度拥堵距离时间提示信息
     *
     */
    @Override
    public final void onUpdateCruiseTimeAndDist(CruiseTimeAndDistInfo cruiseTimeAndDist) {
        postMessage(25, cruiseTimeAndDist);
    }

    /**
     *
     * 巡航情况下光柱信息
     *
     */
    @Override
    public final void onUpdateCruiseCongestionInfo(CruiseCongestionInfo cruiseCongestionInfo) {
        postMessage(26, cruiseCongestionInfo);
    }

    /**
     *
     * 巡航电子眼拥堵信息
     *
     */
    @Override
    public final void onUpdateElecCameraInfo(CruiseFacilityInfo[] cruiseFacilityInfos) {
        postMessage(27, cruiseFacilityInfos);
    }

    @Override
    public final void onUpdateCurrentRoute(int routeIndex, boolean isBackup) {
        // Index and flag travel together in one holder so they cannot be split across two
        // messages.
        postMessage(28, new CurrentRouteData(routeIndex, isBackup));
    }

    /**
     * Carried under code 28 and unpacked by the handler into setRouteFlag, which forwards both
     * values to the dispatcher.
     */
    private static final class CurrentRouteData {

        int routeIndex;

        boolean isBackup;

        CurrentRouteData(int routeIndex, boolean isBackup) {
            this.routeIndex = routeIndex;
            this.isBackup = isBackup;
        }
    }

    private void setRouteFlag(int routeIndex, boolean isBackup) {
        if (dispatcher != null) {
            dispatcher.updateCurrentRoute(routeIndex, isBackup);
        }
    }

    @Override
    public final void onUpdateBackupRoute(long[] pathIds) {
        // The array is queued as it is, and this class makes no copy of it, so its contents are
        // read later on the worker thread in setBackupRoutes.
        postMessage(29, pathIds);
    }

    private void setBackupRoutes(long[] pathIds) {
        if (dispatcher != null) {
            dispatcher.updateBackupRoutes(pathIds);
        }
    }

    @Override
    public final void onUpdateMutiRouteData(int routeIndex, boolean isChanged) {
        postMessage(30, new MultiRouteData(routeIndex, isChanged));
    }

    /**
     * Carried under code 30 and unpacked into setRouteVisible with routeIndex first and isChanged
     * second.
     */
    private static final class MultiRouteData {

        int routeIndex;

        boolean isChanged;

        MultiRouteData(int routeIndex, boolean isChanged) {
            this.routeIndex = routeIndex;
            this.isChanged = isChanged;
        }
    }

    private void setRouteVisible(int routeIndex, boolean isChanged) {
        if (dispatcher != null) {
            dispatcher.updateMultiRouteData(routeIndex, isChanged);
        }
    }

    @Override
    public final void onUpdateNotMutiRouteData(int routeId, int multiRouteId, int length) {
        postMessage(31, new NotMultiRouteData(routeId, multiRouteId, length));
    }

    /**
     * Stores onUpdateNotMutiRouteData's arguments by position: routeId in routeIndex, multiRouteId
     * in routeCount and length in updateType. Case 31 passes them to updateRouteSelection in that
     * order, and it hands them on in the same order to the dispatcher.
     */
    private static final class NotMultiRouteData {

        int routeIndex;
        int routeCount;
        int updateType;

        NotMultiRouteData(int routeId, int multiRouteId, int length) {
            this.routeIndex = routeId;
            this.routeCount = multiRouteId;
            this.updateType = length;
        }
    }

    private void updateRouteSelection(int routeIndex, int routeCount, int updateType) {
        if (dispatcher != null) {
            dispatcher.updateNotMultiRouteData(routeIndex, routeCount, updateType);
        }
    }

    @Override
    public final void onUpdateGPSSignalStrength(int degree) {
        postMessage(32, degree);
    }

    @Override
    public final void onUpdateSAPA(NaviFacility[] naviFacilitys) {
        // Queued as code 16 and handled by notifyFacilities.
        postMessage(16, naviFacilitys);
    }

    /**
     * A null or empty array skips the loop that reads each facility's name, type, position and
     * remaining distance. The array, even when null, is still passed to callbackProxy.w.
     */
    private void notifyFacilities(NaviFacility[] naviFacilitys) {
        if (null != naviFacilitys) {
            if (naviFacilitys.length > 0) {
                StringBuffer sapa = new StringBuffer();
                sapa.append("NaviFacility num is :" + naviFacilitys.length);
                sapa.append("\n");
                sapa.append("naviFacilities:\n");

                for (NaviFacility naviFacility : naviFacilitys) {
                    sapa.append("[\n");
                    sapa.append("name:");
                    sapa.append(naviFacility.name);
                    sapa.append("\n");
                    sapa.append("type:");
                    sapa.append(naviFacility.type);
                    sapa.append("\n");
                    sapa.append("lat:");
                    sapa.append(naviFacility.lat);
                    sapa.append("\n");
                    sapa.append("lon:");
                    sapa.append(naviFacility.lon);
                    sapa.append("\n");
                    sapa.append("remainDist:");
                    sapa.append(naviFacility.remainDist);
                    sapa.append("\n");
                    sapa.append("]\n");
                }
            }

        }

        if (callbackProxy != null) {
            callbackProxy.w(naviFacilitys);
        }
    }

    @Override
    public final void onShowCrossImage(CrossImageInfo crossImageInfo) {
        // Queued as code 10 and handled by notifyCrossImage, which passes the info to
        // callbackProxy.g.
        postMessage(10, crossImageInfo);
    }

    @Override
    public final void onHideCrossImage(int i1) {
        postMessage(11, i1);
    }

    private void notifyRerouteState(int state) {
        if (callbackProxy != null) {
            callbackProxy.d(state);
        }
    }

    @Override
    public final void onUpdateTMCCongestionInfo(CoreNaviCongestionInfo coreNaviCongestionInfo) {
        // Queued as code 21 and handled by notifyTmcCongestion.
        postMessage(21, coreNaviCongestionInfo);
    }

    @Override
    public final void onHasUpdateTMCLightBar() {
        postMessage(15, null);
    }

    @Override
    public final void onUpdateViaPass(int i1) {
        postMessage(18, i1);
    }

    @Override
    public final void onUpdateTravelViaIndex(int i1, int i2) {
        postMessage(36, i2);
    }

    @Override
    public final void onNaviStop(int i1, int i2) {
        postMessage(17, i2);
    }

    @Override
    public final void onShowNaviLaneInfo(LaneInfo laneInfo) {
        // Queued as code 12 and handled by notifyLaneInfo.
        postMessage(12, laneInfo);
    }

    @Override
    public final void onHideNaviLaneInfo() {
        postMessage(13, null);
    }

    @Override
    public final void onShowNaviManeuver(ManeuverInfo maneuverInfo, boolean isFullView) {
        // The second argument travels in ManeuverData.isNight and reaches callbackProxy.k as its
        // boolean parameter.
        postMessage(14, new ManeuverData(maneuverInfo, isFullView));
    }

    /**
     * Holder for code 14. The handler reads info and isNight back out in that order.
     */
    private static final class ManeuverData {
        ManeuverInfo info;
        boolean isNight;

        ManeuverData(ManeuverInfo info, boolean isNight) {
            this.info = info;
            this.isNight = isNight;
        }
    }

    /**
     * Runs on the caller's thread, not through the queue, and calls the proxy first and then the
     * dispatcher, with no null checks on either.
     */
    public final void resumeNavi() {
        this.callbackProxy.D();
        this.dispatcher.resume();
    }

    private void pauseNavi() {
        if (this.callbackProxy != null) {
            this.callbackProxy.A();
        }
    }

    private void startNavi() {
        if (this.callbackProxy != null) {
            this.callbackProxy.c();
        }
    }

    /**
     * Like resumeNavi, this runs directly on the caller's thread without null checks: it calls the
     * proxy's H method and then stops the dispatcher.
     */
    public final void stopNavi() {
        this.callbackProxy.H();
        this.dispatcher.stop();
    }

    /**
     * Reached through code 7 from onPlayTTS. The whole SoundInfo object, not just its text, is
     * passed to callbackProxy.o.
     */
    private void notifySound(SoundInfo soundInfo) {
        String playText = soundInfo.text;
        if (callbackProxy != null) {
            callbackProxy.o(soundInfo);
        }
    }

    @Override
    public final void onPlayRing(int soundId) {
        postMessage(8, soundId);
    }

    /**
     * The sound is queued before the optional log record is written, so playback handling does not
     * wait for the logging step.
     */
    @Override
    public final void onPlayTTS(SoundInfo soundInfo) {
        postMessage(7, soundInfo);
        // Only when e0.r() returns true is a fixed JSON record built with type 1, owner 200 and
        // is_playing 0. A put failure only prints a stack trace, and the record is sent anyway.
        if (e0.r()) {
            JSONObject log = new JSONObject();

            try {
                log.put("type", 1);
                log.put("owner", 200);
                log.put("is_playing", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The record is stamped with the current wall-clock time in milliseconds and passed to
            // the core manager's static recorder with the two fixed codes.
            AMapNaviCoreManager.recordTbtOptMsg(System.currentTimeMillis(), 5, 4, log.toString());
        }

    }

    private void notifyViaStatus(int naviStop) {
        if (callbackProxy != null) {
            callbackProxy.L(naviStop);
        }
    }

    @Override
    public final void onUpdateNaviInfo(NaviInfo[] naviInfos, ExitDirectionInfo exitDirectionInfo,
                                       NaviTravelDistanceInfo naviTravelDistanceInfo) {
        // The three arguments are wrapped in one NaviInfoData and queued as code 9.
        postMessage(9, new NaviInfoData(naviInfos, exitDirectionInfo, naviTravelDistanceInfo));
    }

    private static final class NaviInfoData {
        NaviInfo[] infos;
        ExitDirectionInfo exitInfo;
        NaviTravelDistanceInfo distanceInfo;

        NaviInfoData(NaviInfo[] infos, ExitDirectionInfo exitInfo, NaviTravelDistanceInfo distanceInfo) {
            this.infos = infos;
            this.exitInfo = exitInfo;
            this.distanceInfo = distanceInfo;
        }
    }

    /**
     * callbackProxy.x receives the travel distance info before the exit direction info, which is
     * the reverse of this method's own parameter order.
     */
    private void notifyNaviInfo(NaviInfo[] naviinfos, ExitDirectionInfo exitDirectionInfo,
                                NaviTravelDistanceInfo info) {
        if (callbackProxy != null) {
            callbackProxy.x(naviinfos, info, exitDirectionInfo);
        }
    }

    @Override
    public final void onUpdateTravelNaviInfo(NaviInfoEvent naviInfo) {
        // Queued as code 34 and handled by notifyTravelInfo.
        postMessage(34, naviInfo);
    }

    @Override
    public final void onShowNaviCamera(NaviCameraInfo[] naviCameras) {
        // Queued as code 19 and handled by notifyNaviCameras.
        postMessage(19, naviCameras);
    }

    /**
     * Unlike most callbacks, this one runs entirely on the calling thread: it builds a JSON
     * request, sends it, and hands part of the reply back to naviCore. Any failure in building,
     * sending or parsing is caught below and logged, and then nothing is sent to naviCore.
     */
    @Override
    public final void onRequestDynamicInfo(DynamicInfo dynamicInfo) {


        // The start and end point fields, vehicle and navigation type are copied as they are from
        // dynamicInfo into the request body.
        JSONObject jo = new JSONObject();
        try {
            jo.put("dynamic_scene",dynamicInfo.dynamic_scene);
            jo.put("s_poiid",dynamicInfo.s_poiid);
            jo.put("s_typecode",dynamicInfo.s_typecode);
            jo.put("s_adcode",dynamicInfo.s_adcode);
            jo.put("s_longitude",dynamicInfo.s_longitude);
            jo.put("s_latitude",dynamicInfo.s_latitude);
            jo.put("e_poiid",dynamicInfo.e_poiid);
            jo.put("e_typecode",dynamicInfo.e_typecode);
            jo.put("e_adcode",dynamicInfo.e_adcode);
            jo.put("e_longitude",dynamicInfo.e_longitude);
            jo.put("e_latitude",dynamicInfo.e_latitude);
            jo.put("car_type",dynamicInfo.car_type);
            jo.put("navigation_type",dynamicInfo.navigation_type);
            jo.put("user_key",UserKeys.getKey(context));
            // The scenes are joined by hand into one string, not into a JSON array. For scenes
            // {"a","b"} the loop yields "[a,b,]", with a comma after every item.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("[");
            for (String scene : dynamicInfo.scenes) {
                stringBuffer.append(scene);
                stringBuffer.append(",");
            }
            stringBuffer.append("]");
            jo.put("scenes",stringBuffer.toString());
            jo.put("navigation_scene",dynamicInfo.navigation_scene);
            jo.put("navigation_id",dynamicInfo.navigation_id);

            // Headers sent along with the JSON body.
            Map<String,String> headers = new HashMap<>();
            headers.put("Accept","application/json");
            headers.put("X-Requested-Withe","XMLHttpRequest");
            headers.put("Content-Type","application/json");

            // Query parameters for the request. adiu comes from DeviceIds, and the others are
            // fixed strings.
            Map<String,String> params = new HashMap<>();

            // AppInfo.ensureInit runs before the parameters are filled in.
            AppInfo.ensureInit();
            params.put("div", "ANDH9.8.1");
            params.put("language", "zh_CN");
            params.put("output", "json");
            params.put("adiu", DeviceIds.getAdiu(context));

            // Each path id becomes its own object. For path_ids {11, 12} the result is
            // [{"path_id":11},{"path_id":12}], stored under navi_route_links.
            JSONArray jpaths = new JSONArray();
            for (long path_id : dynamicInfo.path_ids) {
                JSONObject jpath = new JSONObject();

                jpath.put("path_id",path_id);
                jpaths.put(jpath);
            }
            jo.put("navi_route_links",jpaths);

            // The body is the text of jo encoded with the platform default charset. If the
            // response comes back null, respbytes stays null, the String constructor below throws,
            // and control goes to the catch.
            HttpResponse response = b.a(true, new d("https://m5.amap.com/ws/perception/open/platform/",jo.toString().getBytes(),headers,params));
            byte[] respbytes = null;
            if (response != null) {
                respbytes = response.body;
            }
            String trafficEvents = new String(respbytes);
            JSONObject result = new JSONObject(trafficEvents);
            // Only the data.tbt object of the reply is used. If either key is missing or is not an
            // object, nothing is passed to naviCore. Otherwise its JSON text goes to naviCore.Y0.
            JSONObject date = result.optJSONObject("data");
            if (date != null) {
                JSONObject tbt = date.optJSONObject("tbt");
                if (tbt != null) {
                    naviCore.Y0(tbt.toString());
                }
            }


        } catch (Throwable e) {
            ErrorLogger.log(e,"AMapNaviCoreObserverImpl","onRequestDynamicInfo");
            e.printStackTrace();
        }



    }

    /**
     * Holds the three interval camera arguments in their original order for code 20, and the
     * handler passes them back in the same order.
     */
    private static final class IntervalCameraData {

        NaviCameraInfo fromCamera;
        NaviCameraInfo toCamera;
        int index;

        IntervalCameraData(NaviCameraInfo fromCamera, NaviCameraInfo toCamera, int index) {
            this.fromCamera = fromCamera;
            this.toCamera = toCamera;
            this.index = index;
        }
    }

    @Override
    public final void onShowNaviIntervalCamera(NaviCameraInfo seCamera, NaviCameraInfo lastSeCamera, int naviSeCamera) {
        postMessage(20, new IntervalCameraData(seCamera, lastSeCamera, naviSeCamera));
    }

    private void notifyIntervalCameras(NaviCameraInfo seCamera, NaviCameraInfo lastSeCamera, int naviSeCamera) {
        if (callbackProxy != null) {
            callbackProxy.l(seCamera, lastSeCamera, naviSeCamera);
        }
    }

    /**
     * Route requests become a RouteTask and all others a GuideTask. Both are handed to u0.h().e,
     * and their results come back through postMessage as code 1 or 2.
     */
    @Override
    public final void onRequestSend(NaviNetworkRequest networkRequest) {
        if (networkRequest.isRouteRequest) {
            // This send log pairs with the "action:callback" log written when case 1 handles the
            // reply.
            NetLogger.debug("networkImp", "action:send");
        }

        u0.h().e(networkRequest.isRouteRequest ? new RouteTask(networkRequest) : new GuideTask(networkRequest));
    }

    @Override
    public final void onUpdateNaviSpeedLimitSection(int speedLimitSection) {
        // Not queued: the section value goes to callbackProxy.M on the calling thread.
        if (callbackProxy != null) {
            callbackProxy.M(speedLimitSection);
        }

    }

    @Override
    public final boolean isPlaying() {
        // NaviState.useCustomTts decides which static playing flag is reported to the core.
        return NaviState.useCustomTts ? NaviState.customTtsPlaying : NaviState.builtInTtsPlaying;
    }

    @Override
    public final void onLocInfoUpdate(LocInfo locInfo) {
        // Queued as code 3, and the worker thread hands it to notifyLocation.
        postMessage(3, locInfo);
    }

    @Override
    public final void onParallelRoadUpdate(LocParallelRoads parallelRoads) {
        // Queued as code 4 and handled by notifyParallelRoads.
        postMessage(4, parallelRoads);
    }

    /**
     * Runs on the caller's thread and returns whatever callbackProxy.F returns, with no null check
     * on the proxy.
     */
    public final AMapNaviLocation getLocation() {
        return callbackProxy.F();
    }

    private void notifyLocation(LocInfo locInfo) {
        if (callbackProxy != null) {
            callbackProxy.p(locInfo);
        }
    }

    private void notifyParallelRoads(LocParallelRoads parallelRoads) {
        if (callbackProxy != null) {
            callbackProxy.q(parallelRoads);
        }
    }

    @Override
    public final void onUpdateDriveEventData(PosSignalDriveEvent driveEvent) {
        int driveEventType = driveEvent.eventType;

        // Queued as code 37 and handled by notifyDriveEvent.
        postMessage(37, driveEvent);
    }

    /**
     * Adds one before passing the value on, so an index of 0 arrives at callbackProxy.B as 1.
     */
    private void notifyTravelIndex(int naviTravelIndex) {
        if (callbackProxy != null) {
            callbackProxy.B(naviTravelIndex + 1);
        }
    }

    private void notifyDriveEvent(PosSignalDriveEvent driveEvent) {
        if (callbackProxy != null) {
            callbackProxy.s(driveEvent);
        }
    }

    @Override
    public final void onUpdateDriveComfortData(PosSignalDriveComfort driveComfort) {
        double score = driveComfort.statusComfortIndex;

        // Queued as code 38 and handled by notifyDriveComfort.
        postMessage(38, driveComfort);
    }

    private void notifyDriveComfort(PosSignalDriveComfort driveComfort) {
        if (callbackProxy != null) {
            callbackProxy.r(driveComfort);
        }
    }

    /**
     * The proxy field is only checked for null here. The call itself goes to the static d0.n with
     * the server error info.
     */
    private void notifyServerError(ServerErrorInfo serverErrorInfo) {
        if (callbackProxy != null) {
            d0.n(serverErrorInfo);
        }

    }

    @Override
    public final void onNewRouteNotifyData(RouteNotifyData data) {
        // Queued as code 6 and handled by handleRouteNotify.
        postMessage(6, data);
    }

    private void handleRouteNotify(RouteNotifyData routeNotifyData) {

        String notifyInfo = "onNewRouteNotifyData=======>\nRouteNotifyData info{\ntype-----> %d\nsuccess--> %b\ndistance--> %d\nlat-------> %f\nlon-------> %f\nroadName--> %s\nreason----> %s\nsubTitle--> %s\n}";
        notifyInfo = String.format(Locale.getDefault(), notifyInfo, routeNotifyData.notifyType, routeNotifyData.success, routeNotifyData.distance, routeNotifyData.latitude, routeNotifyData.longitude, routeNotifyData.roadName, routeNotifyData.reason, routeNotifyData.subTitle);
        // Filters out one case: a failed notification with notifyType 20 is dropped. A successful
        // type 20 is still forwarded, and any other type is forwarded whether it succeeded or not.
        if (!routeNotifyData.success) {
            if (routeNotifyData.notifyType == 20) {
                return;
            }
        }

        if (dispatcher != null) {
            dispatcher.onRouteNotify(routeNotifyData);
        }
    }

    @Override
    public final byte[] readResourceFile(String s) {
        try {
            return AssetLoader.read(this.context, "navi/" + s);
        } catch (Throwable e) {
            ErrorLogger.log(e, "AMapNaviCoreObserverImpl", "readResourceFile");
            e.printStackTrace();
            return null;
        }
    }

    /**
     * This and the accessors below delegate to the dispatcher on the caller's thread, without null
     * checks.
     */
    public final Map<Integer, NaviPath> getRouteMap() {
        return dispatcher.getPathMap();
    }

    public final void resetRoutes() {
        dispatcher.reset();
    }

    public final NaviPath getCurrentPath() {
        return dispatcher.getCurrentPath();
    }

    public final List<AMapNaviGuide> getGuideList() {
        return dispatcher.getGuideList();
    }

    public final void setPathGroup(AMapNaviPathGroup pathGroup) {
        dispatcher.setPathGroup(pathGroup);
    }

    private void setDisplayMode(int displayMode) {
        if (callbackProxy != null) {
            callbackProxy.K(displayMode);
        }
    }


    private void notifyText(String content) {
        if (callbackProxy != null) {
            callbackProxy.t(content);
        }
    }

    /**
     * Guide-request worker. Every outcome, success or failure, posts a TaskResult under code 2, so
     * the core always gets an answer for each reqId.
     */
    private final class GuideTask extends NetworkTask {
        private NaviNetworkRequest request;

        GuideTask(NaviNetworkRequest request) {
            this.request = request;
        }

        @Override
        public final void runTask() {
            try {
                // For serverType 1 the request data is replaced in place by its encoded form, so
                // the request object holds the encoded bytes afterwards.
                if (1 == this.request.serverType) {
                    this.request.data = NetworkClient.encodeData("1.0", this.request.data);
                }

                HttpResponse response = NetworkClient.sendGuideRequest(context, this.request);
                byte[] respbytes = null;
                if (response != null) {
                    respbytes = response.body;
                }

                // The TaskResult carries the reqId, the body or null, the message from
                // getResponseMessage and no extra data.
                postMessage(2, new TaskResult(this.request.reqId, respbytes, NetworkClient.getResponseMessage(response), null));
            } catch (Throwable e) {
                e.printStackTrace();
                ErrorLogger.log(e, "gObserver", "GuideTask run(" + this.request.serverType + "," + this.request.reqId + ")");
                // A failure posts null data, which the handler reports to the core with status 6.
                postMessage(2, new TaskResult(this.request.reqId, null, null, null));
            }

        }
    }

    /**
     * Route-request worker, posting its results under code 1. Unlike GuideTask, it may add an
     * extra byte array to the result.
     */
    private final class RouteTask extends NetworkTask {
        private NaviNetworkRequest request;

        RouteTask(NaviNetworkRequest request) {
            this.request = request;
        }

        @Override
        public final void runTask() {
            try {
                if (1 == this.request.serverType) {
                    this.request.data = NetworkClient.encodeData("1.0", this.request.data);
                }

                HttpResponse response = NetworkClient.sendRouteRequest(context, this.request);
                g responses = null;
                // Only for serverType 3 is the response passed through f.a. The a() bytes of the
                // result become the TaskResult's fourth field, and for other server types that
                // field stays null.
                if (3 == this.request.serverType) {
                    responses = f.a(response);
                }

                byte[] respbytes = null;
                if (response != null) {
                    respbytes = response.body;
                }

                byte[] resp_data_bytes = null;
                if (responses != null) {
                    resp_data_bytes = responses.a();
                }

                // The argument order matches GuideTask's, with the extra data last.
                postMessage(1, new TaskResult(this.request.reqId, respbytes, NetworkClient.getResponseMessage(response), resp_data_bytes));
            } catch (Throwable e) {
                e.printStackTrace();
                ErrorLogger.log(e, "rObserver", "RouteTask run");
                postMessage(1, new TaskResult(this.request.reqId, null, null, null));
            }

        }
    }

    /**
     * Runs on the worker thread's looper, so every private notify and set method it calls runs on
     * that thread and never at the same time as another one.
     */
    private final class MessageHandler extends Handler {

        MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            try {
                // Codes are matched to handlers by number alone. Changing a code in a posting
                // method requires changing the matching case here.
                switch(msg.what) {
                    // Case 1 has no return, so after logging it falls through and runs the same
                    // delivery code as case 2.
                    case 1:
                        NetLogger.debug("networkImp", "action:callback");
                    case 2:
                        // network results from RouteTask (1) and GuideTask (2) go back to the navi core
                        try {
                            TaskResult result = (TaskResult)msg.obj;
                            // The status passed to the core depends only on the data: non-null
                            // data gives 100, and null data, from a failure or an empty body,
                            // gives 6. The message and extra data are passed as they are.
                            naviCore.s(result.reqId, result.data != null ? 100 : 6, result.data, result.message, result.extraData);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        return;
                    case 3:
                        LocInfo locInfo = (LocInfo)msg.obj;
                        notifyLocation(locInfo);
                        return;
                    case 4:
                        LocParallelRoads parallelRoads = (LocParallelRoads)msg.obj;
                        notifyParallelRoads(parallelRoads);
                        return;
                    case 5:
                        CalcRouteInfo routeData = (CalcRouteInfo)msg.obj;
                        updateCalcRoute(routeData);
                        return;
                    case 6:
                        RouteNotifyData result = (RouteNotifyData)msg.obj;
                        handleRouteNotify(result);
                        return;
                    case 7:
                        SoundInfo soundInfo = (SoundInfo)msg.obj;
                        notifySound(soundInfo);
                        return;
                    case 8:
                        // Integer cases like this one unbox msg.obj with an int cast. A null or
                        // non-Integer object throws, and the outer catch absorbs it.
                        int rizeId = (int)msg.obj;
                        notifyViaStatus(rizeId);
                        return;
                    case 9:
                        NaviInfoData infos = (NaviInfoData)msg.obj;
                        notifyNaviInfo(infos.infos, infos.exitInfo, infos.distanceInfo);
                        return;
                    case 10:
                        CrossImageInfo crossImageInfo = (CrossImageInfo)msg.obj;
                        notifyCrossImage(crossImageInfo);
                        return;
                    case 11:
                        int state = (int)msg.obj;
                        notifyRerouteState(state);
                        return;
                    case 12:
                        LaneInfo laneInfo = (LaneInfo)msg.obj;
                        notifyLaneInfo(laneInfo);
                        return;
                    case 13:
                        startNavi();
                        return;
                    case 14:
                        ManeuverData maneuver = (ManeuverData)msg.obj;
                        notifyManeuver(maneuver.info, maneuver.isNight);
                        return;
                    case 15:
                        pauseNavi();
                        return;
                    case 16:
                        NaviFacility[] facilities = (NaviFacility[])msg.obj;
                        notifyFacilities(facilities);
                        return;
                    case 17:
                        int facilityIndex = (int)msg.obj;
                        notifyTravelIndex(facilityIndex);
                        return;
                    case 18:
                        int seqNum = (int)msg.obj;
                        notifyViaIndex(seqNum);
                        return;
                    case 19:
                        NaviCameraInfo[] naviCameras = (NaviCameraInfo[])msg.obj;
                        notifyNaviCameras(naviCameras);
                        return;
                    case 20:
                        IntervalCameraData cameraData = (IntervalCameraData)msg.obj;
                        notifyIntervalCameras(cameraData.fromCamera, cameraData.toCamera, cameraData.index);
                        return;
                    case 21:
                        CoreNaviCongestionInfo congestionInfo = (CoreNaviCongestionInfo)msg.obj;
                        notifyTmcCongestion(congestionInfo);
                        return;
                    case 22:
                        int mode = (int)msg.obj;
                        notifyMode(mode);
                        return;
                    case 23:
                        SuggestChangeData changeData = (SuggestChangeData)msg.obj;
                        notifySuggestChange(changeData.startTime, changeData.endTime, changeData.reason, changeData.message);
                        return;
                    case 24:
                        CruiseFacilityInfo[] facilityInfos = (CruiseFacilityInfo[])msg.obj;
                        notifyCruiseFacilities(facilityInfos);
                        return;
                    case 25:
                        CruiseTimeAndDistInfo timeAndDistInfo = (CruiseTimeAndDistInfo)msg.obj;
                        notifyCruiseTimeDist(timeAndDistInfo);
                        return;
                    case 26:
                        CruiseCongestionInfo cruiseCongestionInfo = (CruiseCongestionInfo)msg.obj;
                        notifyCruiseCongestion(cruiseCongestionInfo);
                        return;
                    case 27:
                        CruiseFacilityInfo[] elecCameraInfos = (CruiseFacilityInfo[])msg.obj;
                        notifyElecCameras(elecCameraInfos);
                        return;
                    case 28:
                        CurrentRouteData currentRouteData = (CurrentRouteData)msg.obj;
                        setRouteFlag(currentRouteData.routeIndex, currentRouteData.isBackup);
                        return;
                    case 29:
                        long[] pathIds = (long[])msg.obj;
                        setBackupRoutes(pathIds);
                        return;
                    case 30:
                        MultiRouteData multiRouteData = (MultiRouteData)msg.obj;
                        setRouteVisible(multiRouteData.routeIndex, multiRouteData.isChanged);
                        return;
                    case 31:
                        NotMultiRouteData notMultiRouteData = (NotMultiRouteData)msg.obj;
                        updateRouteSelection(notMultiRouteData.routeIndex, notMultiRouteData.routeCount, notMultiRouteData.updateType);
                        return;
                    case 32:
                        int displayMode = (int)msg.obj;
                        setDisplayMode(displayMode);
                        return;
                    case 33:
                        ServerErrorInfo serverErrorInfo = (ServerErrorInfo)msg.obj;
                        notifyServerError(serverErrorInfo);
                        return;
                    case 34:
                        NaviInfoEvent naviInfoEvent = (NaviInfoEvent)msg.obj;
                        notifyTravelInfo(naviInfoEvent);
                        return;
                    case 35:
                        String interceptInfo = (String)msg.obj;
                        notifyText(interceptInfo);
                        return;
                    case 36:
                        int viaIndex = (int)msg.obj;
                        notifyGpsSignal(viaIndex);
                        return;
                    case 37:
                        PosSignalDriveEvent driveEvent = (PosSignalDriveEvent)msg.obj;
                        notifyDriveEvent(driveEvent);
                        return;
                    case 38:
                        PosSignalDriveComfort driveComfort = (PosSignalDriveComfort)msg.obj;
                        notifyDriveComfort(driveComfort);
                        return;
                    // Unknown codes are ignored.
                    default:
                        return;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Reached through code 34 and passes the event to callbackProxy.m.
     */
    private void notifyTravelInfo(NaviInfoEvent naviInfoEvent) {
        if (callbackProxy != null) {
            callbackProxy.m(naviInfoEvent);
        }

    }

    private void notifyCruiseCongestion(CruiseCongestionInfo cruiseCongestionInfo) {
        if (callbackProxy != null) {
            callbackProxy.h(cruiseCongestionInfo);
        }

    }

    /**
     * Reached through code 25. The info object is dereferenced before the null check on the proxy,
     * so a null info throws, and the handler's outer catch absorbs it.
     */
    private void notifyCruiseTimeDist(CruiseTimeAndDistInfo cruiseTimeAndDist) {
        int driveTime = cruiseTimeAndDist.driveTime;

        if (callbackProxy != null) {
            callbackProxy.i(cruiseTimeAndDist);
        }

    }

    private void notifyCruiseFacilities(CruiseFacilityInfo[] cruiseFacilityInfos) {
        if (callbackProxy != null) {
            callbackProxy.u(cruiseFacilityInfos);
        }

    }

    /**
     * Reached through code 27. It uses the same array type as notifyCruiseFacilities but passes
     * the array to a different proxy method, C.
     */
    private void notifyElecCameras(CruiseFacilityInfo[] cruiseFacilityInfos) {
        if (callbackProxy != null) {
            callbackProxy.C(cruiseFacilityInfos);
        }
    }

    private void notifyLaneInfo(LaneInfo laneInfo) {
        if (callbackProxy != null) {
            callbackProxy.j(laneInfo);
        }

    }

    /**
     * Reached through code 14 with the flag that was stored in ManeuverData.isNight.
     */
    private void notifyManeuver(ManeuverInfo maneuverInfo, boolean isNight) {
        if (callbackProxy != null) {
            callbackProxy.k(maneuverInfo, isNight);
        }

    }

    private void notifyTmcCongestion(CoreNaviCongestionInfo congestionInfo) {
        if (callbackProxy != null) {
            callbackProxy.f(congestionInfo);
        }

    }

    private void notifyCrossImage(CrossImageInfo crossImageInfo) {
        if (callbackProxy != null) {
            callbackProxy.g(crossImageInfo);
        }

    }

    private void notifyViaIndex(int viaIndex) {
        if (callbackProxy != null) {
            callbackProxy.E(viaIndex);
        }

    }

    private void notifyNaviCameras(NaviCameraInfo[] naviCameraInfos) {
        // As in notifyFacilities, the per-camera loop runs only for a non-empty array, and the
        // array is still passed to callbackProxy.v afterwards even when it is null or empty.
        if (null != naviCameraInfos && naviCameraInfos.length > 0) {
            StringBuffer sapa = new StringBuffer();
            sapa.append("naviCameras info:\n");

            for (NaviCameraInfo info : naviCameraInfos) {
                sapa.append("[\n");
                sapa.append("type:");
                sapa.append(info.type);
                sapa.append("\n");
                sapa.append("speed:");
                sapa.append(info.speed);
                sapa.append("\n");
                sapa.append("locPoint:[");
                sapa.append(info.lat);
                sapa.append(",");
                sapa.append(info.lon);
                sapa.append("]\n");

                sapa.append("distance:");
                sapa.append(info.distance);
                sapa.append("\n");
                sapa.append("roadClass:");
                sapa.append(info.roadClass);
                sapa.append("\n");
                sapa.append("intervalLength:");
                sapa.append(info.intervalLength);
                sapa.append("\n");
                sapa.append("intervalRemainDistance:");
                sapa.append(info.intervalRemainDistance);
                sapa.append("\n");
                sapa.append("intervalAverageSpeed:");
                sapa.append(info.intervalAverageSpeed);
                sapa.append("\n");
                sapa.append("intervalReasonableSpeedInRemainDist:");
                sapa.append(info.intervalReasonableSpeedInRemainDist);
                sapa.append("\n");
                sapa.append("]\n");
            }
        }

        if (callbackProxy != null) {
            callbackProxy.v(naviCameraInfos);
        }

    }

    /**
     * Synchronized with destroy, so a post cannot pick up the handler while destroy is clearing
     * it. Once the handler is null, the message is dropped without error.
     */
    public final synchronized void postMessage(int what, Object data) {
        if (handler != null) {
            // obtainMessage takes a Message from the platform pool with what and obj set, and
            // sendToTarget queues it on the worker thread's looper.
            handler.obtainMessage(what, data).sendToTarget();
        }
    }

    /**
     * The order matters here. Pending messages are removed and the handler is cleared first, so no
     * queued callback reaches the receivers after they are torn down. A throw in any step skips
     * the steps after it, because they all share one try block.
     */
    public final synchronized void destroy() {
        try {
            if (this.handler != null) {
                this.handler.removeCallbacksAndMessages(null);
                this.handler = null;
            }

            if (this.thread != null) {
                // quitSafely lets the looper end after messages already due, and those were
                // removed just above.
                this.thread.quitSafely();
            }

            if (this.dispatcher != null) {
                this.dispatcher.destroy();
            }

            if (this.callbackProxy != null) {
                this.callbackProxy.J();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Reached through handler case 36 and passes the int to callbackProxy.G.
     */
    private void notifyGpsSignal(int signalLevel) {
        if (callbackProxy != null) {
            callbackProxy.G(signalLevel);
        }

    }
}
