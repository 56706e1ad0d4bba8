/*
 * Shows a trip on an AMap navigation view in one of several holder modes, chosen by an intent
 * extra. initView binds the map view lifecycle and reads the MapsModel and holder type. initMap
 * then configures the process-wide AMapNavi instance and registers this activity as its listener,
 * and initData chooses which bottom-sheet fragment to add and which overlay to draw. Event-bus
 * messages switch the view between default, 2D and 3D options or zoom the current overlay. When
 * drawRouteOverlay runs in mode 2, a one-second timer counts elapsed seconds while a location
 * listener waits for arrival, then reports the trip through the view model and shows the expense
 * sheet.
 */
package com.lorderen.app.donghu.ui.travel.activitys

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapException
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.AMapNaviView
import com.amap.api.navi.enums.MapStyle
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapModelCross
import com.amap.api.navi.model.AMapNaviCameraInfo
import com.amap.api.navi.model.AMapNaviCross
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviRouteNotifyData
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo
import com.amap.api.navi.model.AMapServiceAreaInfo
import com.amap.api.navi.model.AimLessModeCongestionInfo
import com.amap.api.navi.model.AimLessModeStat
import com.amap.api.navi.model.NaviInfo
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusPath
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.TravelActivityMapsBinding
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.model.request.CloseRouteRemindReq
import com.lorderen.app.donghu.ui.travel.beans.MapsModel
import com.lorderen.app.donghu.ui.travel.fragments.NaviExpenseFragment
import com.lorderen.app.donghu.ui.travel.fragments.RoutePlanDetailFragment
import com.lorderen.app.donghu.ui.travel.fragments.RoutePlanListFragment
import com.lorderen.app.donghu.ui.travel.tools.SegmentBean
import com.lorderen.app.donghu.ui.travel.tools.TransitBean
import com.lorderen.app.donghu.ui.travel.viewmodel.MapsActivityModel
import com.lorderen.lib.amap.bean.MapLocation
import com.lorderen.lib.mvvmhelper.ext.setOnViewsClick
import com.lorderen.lib.mvvmhelper.util.XLog
import io.reactivex.rxjava3.disposables.Disposable
import com.lorderen.trackbase.location.MyLocationHelper
import com.amap.api.maps.AMapUtils
import com.lorderen.trackbase.maputil.MapViewLifecycle
import com.lorderen.trackbase.overlay.BusRouteOverlay
import io.reactivex.rxjava3.core.Observable
import com.lorderen.trackbase.route.BusRouteConverter
import com.lorderen.trackbase.rxlife.LifecycleConverters
import com.lorderen.trackbase.toast.ToastUtils2
import com.lorderen.trackbase.travel.TravelHelper
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.LogUtils
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Acts as its own AMapNaviListener, so every navigation callback below lands here; most only log
 * or do nothing.
 */
class MapsActivity :
    BaseActivity<MapsActivityModel, TravelActivityMapsBinding>(), AMapNaviListener {

    /**
     * Last position from the my-location listener set in drawRouteOverlay mode 2; mode 1 shows the
     * expense sheet only once this is non-null.
     */
    var myLocation: Location? = null

    /**
     * Read by goDrawRouteOverlay to choose a draw method; "suggestedType" defers to the transit's
     * main type. Holder type 1 in initData overwrites it from the record cost before drawing.
     */
    @JvmField
    var mVehicles: String = "suggestedType"//默认是推荐方案/walking/bus/taxi/ebicycling
    /**
     * Filled from the intent with -1 as default; -1 matches no branch in initData, so nothing is
     * shown or drawn.
     */
    private var mMapsHolderType: Int = 0

    @JvmField
    var mStrategy: String = "0"//导航策略/车导航

    @JvmField
    var mScenarios: String = "0"

    @JvmField
    var mMapsModel: MapsModel? = null
    /**
     * Overlay for the bus path currently drawn; it is removed before a replacement is built and is
     * the target of zoomToSpan.
     */
    private var mCurrentOverlay: BusRouteOverlay? = null

    @JvmField
    var mAMapNavi: AMapNavi? = null
    var mAMapNaviView: AMapNaviView? = null

    @JvmField
    var mAMap: AMap? = null
    /**
     * Tracks the last init callback: true after onInitNaviSuccess, false after onInitNaviFailure.
     */
    private var onInitNaviResult: Boolean = false
    /**
     * Seconds since startTimer, because each interval tick writes its own index here; sent as the
     * used time when the route remind is closed.
     */
    var mNaviUsedTime: Long = 0//导航耗时
    /**
     * Subscription of the running timer, kept so stopTimer can cancel it.
     */
    var mDisposable: Disposable? = null
    var detailId: String? = null

    /**
     * NaviOptions type 0 selects 2D, 1 selects 3D and any other value restores the default
     * options; these branches use mAMapNaviView!!, so they throw if initMap never assigned the
     * view.
     */
    override fun onEvent(event: Any?) {
        if (event is EventMessage.NaviOptions) {
            when (event.type) {
                0 -> {
                    set2DNaviOptions(mAMapNaviView!!, mAMapNavi)
                }
                1 -> {
                    set3DNaviOptions(mAMapNaviView!!, mAMapNavi)
                }
                else -> {
                    setNaviOptions(mAMapNaviView!!, mAMapNavi)
                }
            }
        } else if (event is EventMessage.ZoomOverlay) {
            // Forwards the padding to the current overlay; does nothing when no bus overlay has
            // been drawn yet.
            zoomToSpan(
                event.paddingLeft, event.paddingRight,
                event.paddingTop, event.paddingBottom
            )
        }
    }

    override fun onBindViewClick() {
        setOnViewsClick { }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Binds the map view to the activity lifecycle with the saved state first, before the
        // model check can finish the activity.
        MapViewLifecycle.bind(this, mBinding.naviView, savedInstanceState)
        mMapsModel = getParcelable(INTENT_KEY_MAPS_MODEL)
        // initMap and initData read mMapsModel with !!, so without a model the activity closes
        // before reaching them.
        if (mMapsModel == null) {
            finish()
            return
        }
        mMapsHolderType = getInt(INTENT_KEY_MAPS_HOLDER_TYPE, -1)
        initMap()
        initData()
    }

    //在显示路线规划时是否显示标题栏
    override fun showTitleBar(): Boolean {
        return false
    }

    private fun initMap() {
        // If AMapNavi.getInstance throws, the exception is only printed and mAMapNavi stays null;
        // the view and map fields are already set, and the later ?. calls tolerate the null.
        try {
            mAMapNaviView = mBinding.naviView
            mAMap = mAMapNaviView!!.map
            mAMapNavi = AMapNavi.getInstance(this)
            // Applies the default view options before registering the listener and turning on the
            // built-in voice.
            setNaviOptions(mAMapNaviView!!, mAMapNavi)
            mAMapNavi?.addAMapNaviListener(this)
            mAMapNavi?.setUseInnerVoice(true, true)

        } catch (e: AMapException) {
            e.printStackTrace()
        }
    }

    /**
     * Default look: tilt 0 for 2D, car lock and auto zoom off, DAY style. It differs from
     * set2DNaviOptions only in those two switches and in the style.
     */
    fun setNaviOptions(aMapNaviView: AMapNaviView, mAMapNavi: AMapNavi?) {
        val viewOptions = aMapNaviView.viewOptions.apply {
            // 设置车标
            carBitmap = BitmapFactory.decodeResource(resources, R.drawable.map_my_location_ic)
            //俯仰角度参数，0-45（含）为2D态势，46-89（含）为3D态势。
            tilt = 0
            // 底部View是否显示
            isLayoutVisible = false
            //设定自车位置的锁定状态
            isAutoLockCar = false
            //设定自车位于锁定状态下的位置，屏幕宽、高分别为 1 的比例坐标系下的坐标
            setPointToCenter(0.5, 0.5)
            //开启地图缩放时跟随缩放
            isAutoChangeZoom = false
            //设置锁定自车状态时间触发时长(毫秒）
            lockMapDelayed = 6000
            //设置自定义地图颜色设置
            setMapStyle(MapStyle.DAY, "")
        }
        // Writes the edited options object back to the view.
        aMapNaviView.viewOptions = viewOptions

        // The same naviMode and showMode values are set by all three option methods.
        aMapNaviView.naviMode = 0
        aMapNaviView.showMode = 3
    }


    /**
     * 2D variant: tilt 0 with car lock and auto zoom on and AUTO style; chosen by NaviOptions type
     * 0.
     */
    fun set2DNaviOptions(aMapNaviView: AMapNaviView, mAMapNavi: AMapNavi?) {
        LogUtils.i("------------设置2D导航------------")
        val viewOptions = aMapNaviView.viewOptions.apply {
            // 设置车标
            carBitmap = BitmapFactory.decodeResource(resources, R.drawable.map_my_location_ic)
            //俯仰角度参数，0-45（含）为2D态势，46-89（含）为3D态势。
            tilt = 0
            // 底部View是否显示
            isLayoutVisible = false
            //设定自车位置的锁定状态
            isAutoLockCar = true
            //设定自车位于锁定状态下的位置，屏幕宽、高分别为 1 的比例坐标系下的坐标
            setPointToCenter(0.5, 0.5)
            //开启地图缩放时跟随缩放
            isAutoChangeZoom = true
            //设置锁定自车状态时间触发时长(毫秒）
            lockMapDelayed = 6000
            //设置自定义地图颜色设置
            setMapStyle(MapStyle.AUTO, "")
        }
        aMapNaviView.viewOptions = viewOptions
        aMapNaviView.naviMode = 0
        aMapNaviView.showMode = 3
    }

    /**
     * 3D variant: the same as 2D except tilt 46, the lowest value the tilt comment puts in the 3D
     * range; chosen by NaviOptions type 1.
     */
    fun set3DNaviOptions(aMapNaviView: AMapNaviView, mAMapNavi: AMapNavi?) {
        LogUtils.i("------------设置3D导航------------")
        val viewOptions = aMapNaviView.viewOptions.apply {
            // 设置车标
            carBitmap = BitmapFactory.decodeResource(resources, R.drawable.map_my_location_ic)
            //俯仰角度参数，0-45（含）为2D态势，46-89（含）为3D态势。
            tilt = 46
            // 底部View是否显示
            isLayoutVisible = false
            //设定自车位置的锁定状态
            isAutoLockCar = true
            //设定自车位于锁定状态下的位置，屏幕宽、高分别为 1 的比例坐标系下的坐标
            setPointToCenter(0.5, 0.5)
            //开启地图缩放时跟随缩放
            isAutoChangeZoom = true
            //设置锁定自车状态时间触发时长(毫秒）
            lockMapDelayed = 6000
            //设置自定义地图颜色设置
            setMapStyle(MapStyle.AUTO, "")
        }
        aMapNaviView.viewOptions = viewOptions
        aMapNaviView.naviMode = 0
        aMapNaviView.showMode = 3
    }


    //把所有绘制到地图的数据清除
    fun removeFromMap() {
        // Removes only the bus overlay; drawRouteOverlay also calls mAMap.clear for everything
        // else on the map.
        mCurrentOverlay?.removeFromMap()
    }


    /**
     * Holder types 0, 1, 3 and 5 have branches; every branch reads mMapsModel with !!, which
     * initView has checked.
     */
    fun initData() {
        when (mMapsHolderType) {
            0 -> {//路线规划
                // The list fragment gets the start location first and the end location second.
                val mapLocations: ArrayList<MapLocation> = arrayListOf()
                mapLocations.add(mMapsModel!!.startLocation)
                mapLocations.add(mMapsModel!!.endLocation)
                showRoutePlans(mapLocations)
            }

            1 -> {//历史路线
                val record = mMapsModel!!.recordBean
                val mapLocations: ArrayList<MapLocation> = arrayListOf()

                // The record keeps each place as a string that TravelHelper splits into longitude
                // and latitude; name and address both take the origin name.
                val startStation = MapLocation().apply {
                    address = record.originName
                    name = record.originName
                    longitude = TravelHelper.parseLongitude(record.originPlace).toDouble()
                    latitude = TravelHelper.parseLatitude(record.originPlace).toDouble()
                }
                mapLocations.add(startStation)
                val endStation = MapLocation().apply {
                    name = record.destinationName
                    address = record.destinationName
                    longitude = TravelHelper.parseLongitude(record.destinationPlace).toDouble()
                    latitude = TravelHelper.parseLatitude(record.destinationPlace).toDouble()
                }
                mapLocations.add(endStation)
                // Shows the detail sheet with the record's remind id and transit; showRouteDetail
                // applies !! to both, so a null in either throws.
                showRouteDetail(false, record.remindId, record.transLineRes, mapLocations, true)
                // Any cost other than exactly 0.0 picks "suggestedType", so cost 2.0 gives
                // "suggestedType" and 0.0 gives "walking". This has to run before
                // drawRouteOverlay, which reads mVehicles through goDrawRouteOverlay.
                mVehicles = when (record.cost != 0.0) {
                    true -> "suggestedType"
                    else -> "walking"
                }
                drawRouteOverlay(record.transLineRes)
            }

            3 -> {//等车
                // Hands the model's start and end stations to showTakeTaxi.
                val startStation = mMapsModel!!.startLocation
                val endStation = mMapsModel!!.endLocation
                showTakeTaxi(startStation, endStation)
            }

            5 -> {//在途
                // In-progress trip: shows the detail sheet with an empty route id and a transit
                // converted from the recorded bus path, then draws that path in mode 1.
                val mapLocations: ArrayList<MapLocation> = arrayListOf()
                mapLocations.add(mMapsModel!!.startLocation)
                mapLocations.add(mMapsModel!!.endLocation)
                showRouteDetail(
                    false,
                    "",
                    BusRouteConverter.toTransitBean(mMapsModel?.recordBean?.transLineRes?.busPath),
                    mapLocations,
                    false
                )
                // Mode 1 stops the timer and shows the expense sheet, but only if a location has
                // already been seen.
                drawRouteOverlay(
                    mMapsModel!!.recordBean.transLineRes!!.busPath,
                    mMapsModel!!.startLocation,
                    mMapsModel!!.endLocation,
                    1
                )
            }
        }
    }

    fun showTakeTaxi(startStation: MapLocation?, endStation: MapLocation?) {

    }


    fun showRoutePlans(mapLocations: ArrayList<MapLocation>?) {
        // Blankj FragmentUtils.add with isHide false and isAddStack true: the list is shown and
        // pushed on the back stack, so back presses pop it through dispatchBackPress.
        FragmentUtils.add(
            supportFragmentManager,
            RoutePlanListFragment.newInstance(mapLocations),
            mBinding.flBottomSheetContainer.id,
            false,
            true,
        )
    }


    /**
     * routeId and transit get !!, so a null route id or a null result from BusRouteConverter
     * throws; quickSlide is passed as the back-stack flag, true for holder type 1 and false for
     * type 5.
     */
    fun showRouteDetail(
        isNav: Boolean,
        routeId: String?,
        transit: TransitBean?,
        locations: ArrayList<MapLocation>,
        quickSlide: Boolean
    ) {

        FragmentUtils.add(
            supportFragmentManager,
            RoutePlanDetailFragment.newInstance(false, routeId!!, transit!!, locations),
            mBinding.flBottomSheetContainer.id,
            false,
            quickSlide
        )
    }


    fun drawRouteOverlay(transit: TransitBean?) {
        // A record without transit data draws nothing.
        if (transit == null) {
            return
        }
        goDrawRouteOverlay(mAMap, mVehicles, transit)
    }

    /**
     * Mode 1 shows the finished state, mode 2 starts following the user toward the end station,
     * and any other mode only rebuilds the overlay.
     */
    fun drawRouteOverlay(
        busPath: BusPath,
        startStation: MapLocation,
        endStation: MapLocation,
        mode: Int,
        routeId: String? = null
    ) {
        // LatLonPoint takes latitude first, the reverse of the longitude-then-latitude order used
        // when MapLocation is filled.
        val startPoint = LatLonPoint(startStation.latitude, startStation.longitude)
        val endPoint = LatLonPoint(endStation.latitude, endStation.longitude)
        // The old overlay is removed before a new one is built, and the map is cleared after
        // building it.
        removeFromMap()
        mCurrentOverlay = BusRouteOverlay(this, mAMap, busPath, startPoint, endPoint)
        mAMap!!.clear()
        when (mode) {
            1 -> {
                // Ends any following state: the timer stops, the my-location layer is turned off
                // and the overlay stops its navigation.
                stopTimer()
                mAMap!!.isMyLocationEnabled = false
                mCurrentOverlay?.stopNavigation()
                if (myLocation != null) {
                    stopNavi(busPath, startStation, endStation, routeId)
                }
            }

            2 -> {
                // startTimer disposes any earlier subscription, so the used time restarts at zero.
                startTimer()
                mAMap?.let { MyLocationHelper.enable(it) }
                val map = mAMap
                if (map != null) {
                    // Moves the map's center point 400 pixels above the screen middle; on a 1080 x
                    // 2340 screen it becomes (540, 770).
                    map.setPointToCenter(ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenHeight() / 2 - 400)
                    // Centers on the start station at four levels below the map's maximum zoom.
                    map.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(startStation.latitude, startStation.longitude),
                            map.maxZoomLevel - 4
                        )
                    )
                    // Every location update recomputes the distance to the end station. On
                    // arrival the listener and timer are stopped, so closeRouteRemind and
                    // stopNavi run once.
                    map.setOnMyLocationChangeListener { location ->
                        myLocation = location
                        // AMapUtils.calculateLineDistance gives the straight-line distance in
                        // meters, ignoring the route shape.
                        val distance = AMapUtils.calculateLineDistance(
                            LatLng(location.latitude, location.longitude),
                            LatLng(endStation.latitude, endStation.longitude)
                        )
                        XLog.d("myLocation: $myLocation,\nendStation: $endStation,\ndistance: $distance")
                        //距终点小于5时视为到达
                        if (distance < 5) {
                            map.setOnMyLocationChangeListener(null)
                            stopTimer()
                            // Trip length is walk plus bus distance truncated to Int, so 820.5 +
                            // 3400.0 gives 4220; used time is the timer's second count.
                            val req = CloseRouteRemindReq(
                                (busPath.walkDistance + busPath.busDistance).toInt(),
                                mNaviUsedTime.toInt(),
                                routeId
                            )
                            mViewModel.closeRouteRemind(req)
                            // Shows the expense sheet once arrival has been detected.
                            stopNavi(busPath, startStation, endStation, routeId)
                        }
                    }
                }
                // The overlay starts its navigation display after the location listener is in
                // place.
                mCurrentOverlay?.startNavigation()
            }
        }
    }

    /**
     * Clears the old overlay, then dispatches on mVehicles. With "suggestedType" the transit's
     * main type from TravelHelper picks the method; "bus", "taxi", "ebicycling" and "walking" pick
     * it directly. TextUtils.equals accepts null, so null or any other value draws nothing.
     */
    fun goDrawRouteOverlay(aMap: AMap?, mVehicles: String?, transit: TransitBean) {
        removeFromMap()
        if (TextUtils.equals(mVehicles, "suggestedType")) {
            if (TextUtils.equals(TravelHelper.getTransitMainType(transit), "bus")) {//公交(含换乘）、地铁
                drawBusRouteOverlay(aMap, transit)
            } else if (TextUtils.equals(
                    TravelHelper.getTransitMainType(transit),
                    "taxi"
                )
            ) {//打车
                drawTaxiRouteOverlay(aMap, transit)
            } else if (TextUtils.equals(
                    TravelHelper.getTransitMainType(transit),
                    "ebicycling"
                )
            ) {//骑车（电动车）
                drawEBicyclingOverlay(aMap, transit)
            } else if (TextUtils.equals(
                    TravelHelper.getTransitMainType(transit),
                    "walking"
                )
            ) {//步行
                drawWalkingRouteOverlay(aMap, transit)
            }
        } else if (TextUtils.equals(mVehicles, "bus")) {//公交(含换乘）
            drawBusRouteOverlay(aMap, transit)
        } else if (TextUtils.equals(mVehicles, "taxi")) {//打车
            drawTaxiRouteOverlay(aMap, transit)
        } else if (TextUtils.equals(mVehicles, "ebicycling")) {//骑车（电动车）
            drawEBicyclingOverlay(aMap, transit)
        } else if (TextUtils.equals(mVehicles, "walking")){//步行
            drawWalkingRouteOverlay(aMap, transit)
        }
    }

    fun drawSegmentRoute(index: Int, segment: SegmentBean?) {
        // A null segment is ignored.
        if (segment == null) {
            return
        }
        drawSegmentRoute(mAMap, index, segment)
    }

    fun drawSegmentRoute(aMap: AMap?, index: Int, segment: SegmentBean) {
        removeFromMap()
    }

    fun drawWalkingRouteOverlay(aMap: AMap?, transit: TransitBean) {
        transit.segments.forEach {
        }
    }

    fun drawEBicyclingOverlay(aMap: AMap?, transit: TransitBean) {
        transit.segments.forEach {
        }
    }

    fun drawTaxiRouteOverlay(aMap: AMap?, transit: TransitBean) {
        transit.segments.forEach {
        }
    }

    fun drawBusRouteOverlay(aMap: AMap?, transit: TransitBean) {
        val segments = transit.segments

    }

    /**
     * GPS on/off changes are only logged.
     */
    override fun onGpsOpenStatus(enabled: Boolean) {
        LogUtils.i("onGpsOpenStatus：enabled= $enabled")
    }

    override fun onPlayRing(type: Int) {
        LogUtils.d("onPlayRing")
    }

    override fun onReCalculateRouteForYaw() {

    }

    override fun onReCalculateRouteForTrafficJam() {
    }

    override fun onArrivedWayPoint(wayPointIndex: Int) {
        LogUtils.d("onArrivedWayPoint")
    }

    override fun onGpsSignalWeak(isWeak: Boolean) {
        LogUtils.i("onGpsSignalWeak：isWeak= $isWeak")
    }

    override fun onNaviInfoUpdate(naviInfo: NaviInfo) {
    }

    override fun onTrafficStatusUpdate() {
        LogUtils.d("onTrafficStatusUpdate")
    }

    override fun onLocationChange(location: AMapNaviLocation) {
    }

    override fun onRequestSuccess() {
        mViewModel.closeRouteRemindData.observe(this, Observer { })

    }

    /**
     * 导航耗时计时
     */
    fun startTimer() {
        // Cancels any running subscription first, so at most one timer feeds mNaviUsedTime.
        stopTimer()
        // intervalRange(start 0, count Long.MAX_VALUE, delay 0, period 1 s) emits 0 at once, then
        // 1, 2, and so on each second, so after 90 seconds mNaviUsedTime is 90.
        Observable.intervalRange(0, Long.MAX_VALUE, 0, 1, TimeUnit.SECONDS)
            .to(LifecycleConverters.bind(this))
            .subscribe(object : io.reactivex.rxjava3.core.Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Keeps the disposable so stopTimer can cancel this subscription.
                    mDisposable = d
                }

                override fun onNext(time: Long) {
                    mNaviUsedTime = time
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {
                }
            })

    }

    fun stopTimer() {
        // Disposes and forgets the timer; with no timer running this does nothing.
        mDisposable?.dispose()
        mDisposable = null
    }


    override fun onServiceAreaUpdate(infos: Array<out AMapServiceAreaInfo>) {
    }

    override fun onStartNavi(naviType: Int) {
        LogUtils.d("onStartNavi")
    }

    override fun onEndEmulatorNavi() {

    }

    override fun onGetNavigationText(type: Int, s: String) {
    }

    override fun onGetNavigationText(s: String) {
    }

    override fun onArriveDestination() {
    }

    /**
     * Adds the expense sheet for the trip onto the back stack; it does not call AMapNavi.stopNavi.
     */
    private fun stopNavi(busPath: BusPath, startStation: MapLocation, endStation: MapLocation, routeId: String?) {
        FragmentUtils.add(
            supportFragmentManager,
            NaviExpenseFragment.newInstance(busPath, startStation, endStation, routeId),
            mBinding.flBottomSheetContainer.id,
            false,
            true,
        )


    }

    override fun notifyParallelRoad(parallelRoadType: Int) {
    }

    override fun OnUpdateTrafficFacility(aMapNaviTrafficFacilityInfo: AMapNaviTrafficFacilityInfo) {
    }

    override fun updateCameraInfo(aMapNaviCameraInfos: Array<out AMapNaviCameraInfo>) {
    }

    override fun updateIntervalCameraInfo(
        aMapNaviCameraInfo: AMapNaviCameraInfo,
        aMapNaviCameraInfo1: AMapNaviCameraInfo,
        p2: Int
    ) {
    }

    override fun showCross(aMapNaviCross: AMapNaviCross) {
    }

    override fun hideCross() {
    }

    override fun showModeCross(aMapModelCross: AMapModelCross) {
    }

    override fun hideModeCross() {
    }

    override fun showLaneInfo(aMapLaneInfos: Array<out AMapLaneInfo>, bytes: ByteArray, bytes1: ByteArray) {
    }

    override fun showLaneInfo(aMapLaneInfo: AMapLaneInfo) {
    }

    override fun hideLaneInfo() {
    }

    override fun onCalculateRouteSuccess(result: AMapCalcRouteResult) {
        LogUtils.d("onCalculateRouteSuccess")
    }

    override fun onCalculateRouteSuccess(ints: IntArray) {
    }

    override fun onCalculateRouteFailure(errorCode: Int) {
    }

    /**
     * Logs the error code and description, then shows the description in a toast.
     */
    override fun onCalculateRouteFailure(result: AMapCalcRouteResult) {
        LogUtils.i(
            "onCalculateRouteFailure",
            "路线计算失败：错误码=" + result.errorCode + ",Error Message= " + result.errorDescription
        )
        LogUtils.i("onCalculateRouteFailure", "错误码详细链接见：http://lbs.amap.com/api/android-navi-sdk/guide/tools/errorcode/")
        result.errorDetail
        ToastUtils2.show(result.errorDescription)
        Objects.toString(Unit)
    }

    override fun onNaviRouteNotify(aMapNaviRouteNotifyData: AMapNaviRouteNotifyData) {
        LogUtils.d("onNaviRouteNotify")
    }

    override fun OnUpdateTrafficFacility(aMapNaviTrafficFacilityInfos: Array<out AMapNaviTrafficFacilityInfo>) {
    }

    override fun updateAimlessModeStatistics(aimLessModeStat: AimLessModeStat) {
    }

    override fun updateAimlessModeCongestionInfo(aimLessModeCongestionInfo: AimLessModeCongestionInfo) {
    }

    override fun onInitNaviFailure() {
        // Tells the user that navigation failed to initialize and records the failure.
        ToastUtils2.show("初始化导航失败")
        onInitNaviResult = false
    }

    override fun onInitNaviSuccess() {
        LogUtils.i("onInitNaviSuccess")
        onInitNaviResult = true
    }

    override fun onBackPressed() {
        // Fragments on the back stack get the back press first; the activity finishes only when
        // none of them consumes it.
        if (FragmentUtils.dispatchBackPress(supportFragmentManager)) {
            return
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // AMapNavi.getInstance returns a shared instance, so the activity removes itself as
        // listener and stops navigation, GPS, speech and aimless mode before it goes away.
        mAMapNavi?.apply {
            removeAMapNaviListener(this@MapsActivity)
            stopNavi()
            stopGPS()
            stopSpeak()
            stopAimlessMode()
            mAMapNaviView = null
        }
        // Also ends the timer subscription so it no longer writes mNaviUsedTime.
        stopTimer()
    }

    /**
     * Fits the current overlay on screen within the given padding; without an overlay this does
     * nothing.
     */
    fun zoomToSpan(paddingLeft: Int, paddingRight: Int, paddingTop: Int, paddingBottom: Int) {
        mCurrentOverlay?.zoomToSpan(paddingLeft, paddingRight, paddingTop, paddingBottom)
    }

    companion object {
        const val INTENT_KEY_MAPS_HOLDER_TYPE = "maps_holder_type"
        const val INTENT_KEY_MAPS_MODEL = "maps_model"

        @JvmStatic
        fun start(context: Context, holderType: Int, model: MapsModel?) {
            val starter = Intent(context, MapsActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(INTENT_KEY_MAPS_HOLDER_TYPE, holderType)
                .putExtra(INTENT_KEY_MAPS_MODEL, model)
            context.startActivity(starter)
        }
    }
}
