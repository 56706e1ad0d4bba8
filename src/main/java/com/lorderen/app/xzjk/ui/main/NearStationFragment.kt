/*
 * Shows a map with either charging stations or parking lots, and switches between two child list
 * fragments that share one container. Station lists arrive as EventMessage events. Each list
 * clears both map overlays and rebuilds the markers for its own type. A marker or cluster click
 * posts an event that scrolls the matching list. Location permission state decides whether the
 * permission popup is shown and where the camera starts. A search result from the web page places
 * a search marker, puts LocationManager into search mode and hands the coordinates to the active
 * child. The overlays are created in lazyLoadData and are dereferenced with !! when stations load,
 * so station events must come after lazyLoadData has run.
 */
package com.lorderen.app.xzjk.ui.main

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.lorderen.app.xzjk.R
import com.lorderen.app.xzjk.base.BaseTitleBarFragment
import com.lorderen.app.xzjk.databinding.FragmentNearStationBinding
import com.lorderen.app.xzjk.event.EventMessage
import com.lorderen.app.xzjk.h5.H5Activity
import com.lorderen.app.xzjk.model.response.ChargeStationInfo
import com.lorderen.app.xzjk.model.response.ParkingStationInfo
import com.lorderen.app.xzjk.ui.main.viewmodel.NearViewModel
import com.lorderen.app.xzjk.ui.near.NearChargeFragment
import com.lorderen.app.xzjk.ui.near.NearParkingFragment
import com.lorderen.app.xzjk.ui.travel.adapters.NearBusRecommendAdapter
import com.lorderen.lib.amap.bean.MapLocation
import com.lorderen.lib.mvvmhelper.ext.setOnClickNoRepeat
import com.lorderen.trackbase.permission.PermissionInterceptor
import com.lorderen.trackbase.permission.PermissionRequestCallback
import com.lorderen.trackbase.callback.LocationCallback
import com.lorderen.trackbase.overlay.ChargingStationClusterOverlay
import com.lorderen.trackbase.overlay.ParkingStationOverlay
import com.lorderen.trackbase.maputil.MapUtils
import com.lorderen.trackbase.location.LocationManager
import com.lorderen.trackbase.mapview.MapViewUtils
import com.lorderen.trackbase.util.CollectionUtils
import com.lorderen.trackbase.util.ColorUtils
import com.lorderen.trackbase.util.FragmentUtils
import com.lorderen.trackbase.util.ScreenUtils
import com.lorderen.trackbase.util.StatusBarUtils
import com.lorderen.trackbase.eventbus.EventBus
import com.blankj.utilcode.util.PermissionUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

/**
 * 充电桩停车场
 */
class NearStationFragment : BaseTitleBarFragment<NearViewModel, FragmentNearStationBinding>() {
    /**
     * Set to true once requestLocationPermission gets a grant or denial. onPause then sets it to
     * whether both location permissions are granted. While it is true, onResume skips its camera
     * and permission logic.
     */
    private var isDisallowRequestPermission = false
    /**
     * Becomes true after the first location fix moves the camera in requestLocationPermission, so
     * later fixes and later resumes do not move the camera again.
     */
    private var isUpdatedCamera = false
    /**
     * Holds "charge", "parking", or the empty string until changeShowType first runs. Only the
     * child fragment that matches this value is told to reload or given search coordinates, so the
     * empty value notifies neither child.
     */
    private var selectType = ""//是否选中了电桩 charge  parking
    private var mAdapter: NearBusRecommendAdapter? = null
    private var chargingStations: MutableList<ChargeStationInfo> = ArrayList()
    private var parkingStations:MutableList<ParkingStationInfo> = ArrayList()
    private val mMapLocations: MutableList<MapLocation> = ArrayList()
    /**
     * Read in lazyLoadData: 0 opens the parking tab and any other value opens the charge tab.
     * changeTab overwrites it.
     */
    private var initPosition = 0 //0 停车场 1 充电桩
    /**
     * Lazy, so the map is taken from the binding on first use, after the views exist.
     */
    private val amap: AMap by lazy { mBinding.mapView.map }
    private val mapView: MapView by lazy { mBinding.mapView }
    private var nearChargeFragment: NearChargeFragment? = null
    private var nearParkingFragment: NearParkingFragment? = null
    private var mCurrentLocation: MapLocation? = null

    /**
     * Only one search marker exists at a time. addSearchLocationMarker replaces it and the clear
     * button removes it.
     */
    private var searchMarker: Marker? = null//搜索的点

    //充电桩集合
    private var chargingStationClusterOverlay: ChargingStationClusterOverlay? = null
    //停车场集合
    private var parkingStationOverlay: ParkingStationOverlay? = null

    /**
     * The map view gets the saved state before any map call. Both child fragments are added to
     * fl_container, tagged with their class names, and changeShowType later decides which one is
     * visible.
     */
    override fun initView(savedInstanceState: Bundle?) {
        MapViewUtils.onCreate(mActivity, mBinding.mapView, savedInstanceState)
        val color = ColorUtils.getColor(R.color.transparent)
        StatusBarUtils.setStatusBarColor(baseAct, color)
        StatusBarUtils.setStatusBarLightMode(baseAct, true)
        StatusBarUtils.setViewStatusBarColor(mBinding.fakeStatusBar, color)

        // 启动定位
        LocationManager.start()
        // Both children are created and added once here. Switching tabs afterwards only shows or
        // hides these same instances.
        nearChargeFragment = NearChargeFragment.newInstance()
        nearParkingFragment = NearParkingFragment.newInstance()
        FragmentUtils.add(childFragmentManager, nearChargeFragment!!, R.id.fl_container, nearChargeFragment!!.javaClass.name, true, false)
        FragmentUtils.add(childFragmentManager, nearParkingFragment!!, R.id.fl_container, nearParkingFragment!!.javaClass.name, true, false)

        mBinding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Keeps the clear button visible only while the search box holds text.
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s.toString())) {
                    mBinding.ivClear.visibility = View.VISIBLE
                } else {
                    mBinding.ivClear.visibility = View.GONE
                }
            }

        })
    }

    /**
     * Dispatches the event-bus messages this fragment handles. Other event types are ignored.
     */
    override fun onEvent(event: Any?) {
        when (event) {
            is EventMessage.UpdateChargeStations -> {
                //加载充电站点数据
                clearMarkers()
                // clearMarkers empties both overlays, so after a load only the type just received
                // has markers. Passing true selects the first station.
                loadChargeStations(event.list, true)
            }
            is EventMessage.UpdateParkingStations -> {
                // 加载停车场数据
                clearMarkers()
                loadParkingStations(event.list, true)
            }

            is EventMessage.H5FinishNearByEvent -> {
                mBinding.searchEdit.text = event.searchText
                val lng: String = event.lng
                val lat: String = event.lat
                val mapLocation = MapLocation()
                mapLocation.latitude = lat.toDouble()
                mapLocation.longitude = lng.toDouble()
                zoomSpanToTopCenter(mapLocation)

                //是否是搜索地点
                LocationManager.setSearching( true)
                LocationManager.setSearchLocation(LatLng(lat.toDouble(), lng.toDouble()))
                addSearchLocationMarker(LatLng(lat.toDouble(), lng.toDouble()))

                // Only the visible type's child gets the new centre. The hidden child keeps its
                // previous location.
                if (selectType == "charge") {
                    nearChargeFragment!!.setMapLocation(lng, lat)
                } else if (selectType == "parking") {
                    nearParkingFragment!!.setMapLocation(lng, lat)
                }
            }

            is EventMessage.ChargingCanUse -> {
                // changeShowType disables the charging overlay on every tab switch, so it stays
                // disabled until this event arrives again.
                setChargeOverlayCanUse(true)
            }
        }
    }

    /**
     * After clearing the map, the map's centre point is fixed at the horizontal middle and 400 px
     * above the vertical middle. For example, a 1080×2340 screen gives (540, 770), so camera
     * targets land in the upper part of the screen.
     */
    override fun lazyLoadData() {
        MapUtils.clearMap(amap)
        amap?.let { map ->
            val screenWidth = ScreenUtils.getScreenWidth()
            val screenHeight = ScreenUtils.getScreenHeight()
            val centerYOffset = screenHeight / 2 - 400
            // 设置中心点
            map.setPointToCenter(screenWidth / 2, centerYOffset)
        }
        // This runs before the overlays exist, so the setChargeOverlayCanUse(false) inside
        // changeShowType does nothing on this first call.
        if (initPosition == 0) {
            changeShowType("parking")
        } else {
            changeShowType("charge")
        }
        // A cluster click is handled in one of two ways. A single item is cast to
        // ChargeStationInfo, selected, and its list row is scrolled to. A larger cluster zooms the
        // camera to the bounds of its items with zero padding.
        chargingStationClusterOverlay = ChargingStationClusterOverlay(amap, activity).apply {
            setOnClusterClickListener { _, items ->
                if (items.size == 1) {
                    val item = items[0] as ChargeStationInfo
                    val stationId = item.stationId
                    EventBus.getDefault().post(EventMessage.MoveChargeListPosition(stationId))
                    chargingStationClusterOverlay?.selectStation(stationId)
                    chargingStationClusterOverlay?.showInfoWindow()
                } else {
                    val boundsBuilder = LatLngBounds.Builder()
                    for (item in items) {
                        boundsBuilder.include(item.position)
                    }
                    val bounds = boundsBuilder.build()
                    amap.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            bounds,
                            0
                        )
                    )
                }
            }
        }

        // The parking overlay starts with an empty list. A marker click posts the marker's title
        // as the key for scrolling the parking list.
        parkingStationOverlay = ParkingStationOverlay(
            activity,
            amap,
            ArrayList<ParkingStationInfo>()
        ) { marker: Marker? ->
            marker?.let {
                EventBus.getDefault().post(EventMessage.MoveParkingListPosition(it.title))
            }
        }
        //有权限
        if (PermissionUtils.isGranted(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            showRequestPermissionUI(false)
        } else {
            showRequestPermissionUI(true)
        }
    }

    override fun onRequestSuccess() {
    }

    override fun onBindViewClick() {
        super.onBindViewClick()
        // A single handler serves six views, dispatched by comparing the clicked view.
        setOnClickNoRepeat(
            mBinding.ivMyLocation,
            mBinding.tvCharge,
            mBinding.tvParking,
            mBinding.shadowSearch,
            mBinding.tvRequestPermission,
            mBinding.ivClear,
            onNext = {
                when (it) {
                    mBinding.ivMyLocation -> {
                        backMyLocation()
                    }

                    mBinding.tvCharge -> {
                        changeShowType("charge")
                    }

                    mBinding.tvParking -> {
                        changeShowType("parking")
                    }

                    mBinding.shadowSearch -> {
                        H5Activity.start(
                            activity,
                            "https://h5.station.example/#/pages/parking/nearby/parkSearch"
                        )
                    }

                    //允许按钮
                    mBinding.tvRequestPermission -> {
                        // Requests both permissions. When a location comes back, it clears the
                        // map, recentres, re-checks the popup and reloads the active child. A null
                        // location does nothing.
                        getMapLocation(LocationCallback {
                            if (it != null) {
                                MapUtils.clearMap(amap)
                                zoomSpanToTopCenter(it)

                                if (PermissionUtils.isGranted(
                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_FINE_LOCATION
                                    )
                                ) {
                                    showRequestPermissionUI(false)
                                } else {
                                    showRequestPermissionUI(true)
                                }
                                when (selectType) {
                                    "charge" -> {//充电
                                        nearChargeFragment!!.onLoadRetry()
                                    }

                                    "parking" -> {//停车
                                        nearParkingFragment!!.onLoadRetry()
                                    }
                                }
                            }
                        }, -1)
                    }
                    // Empties the search box, drops the search marker, leaves search mode and
                    // recentres on the device. With permission granted, the backMyLocation
                    // callback reloads the active child again once the location arrives.
                    mBinding.ivClear -> {
                        mBinding.searchEdit.text = ""
                        searchMarker?.let { marker ->
                            marker.remove()
                        }
                        LocationManager.setSearching(false)
                        backMyLocation()
                        when (selectType) {
                            "charge" -> {//充电
                                nearChargeFragment!!.onLoadRetry()
                            }

                            "parking" -> {//停车
                                nearParkingFragment!!.onLoadRetry()
                            }
                        }
                    }
                }
            })
    }

    /**
     * With both permissions granted, it fetches a location, clears the map, centres on it, stores
     * it in LocationManager and reloads the active child. Without them, it reuses the permission
     * button's click handler, which does not store the location in LocationManager.
     */
    private fun backMyLocation(){
        //有权限
        if (PermissionUtils.isGranted(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            getMapLocation(
                LocationCallback {
                    it?.let {
                        amap?.let { it1 -> MapUtils.clearMap(it1) }//清除所有
                        zoomSpanToTopCenter(it)
                        LocationManager.setLocation(LatLng(it.latitude, it.longitude))
                        when (selectType) {
                            "charge" -> {//充电
                                nearChargeFragment!!.onLoadRetry()
                            }

                            "parking" -> {//停车
                                nearParkingFragment!!.onLoadRetry()
                            }
                        }
                    }
                }, -1
            )
        } else {
            mBinding.tvRequestPermission.performClick()
        }
    }
    /**
     * Requests coarse and fine location through XXPermissions with the local interceptor. The
     * result, together with type, is handed to PermissionRequestCallback, which receives
     * locationCallback.
     */
    fun getMapLocation(locationCallback: LocationCallback?, type: Int) {
        // 获取位置信息
        XXPermissions.with(baseAct)
            // 申请单个权限
            .permission(
                Permission.ACCESS_COARSE_LOCATION
            )
            .permission(
                Permission.ACCESS_FINE_LOCATION,
            )
            // 设置权限请求拦截器（局部设置）
            .interceptor(PermissionInterceptor())
            .request(
                PermissionRequestCallback(
                    baseAct, type,
                    locationCallback
                )
            )
    }

    /**
     * Disables the charging overlay first, then stores the type. Any type other than "charge" or
     * "parking" changes only selectType and leaves the tabs and fragments as they were.
     */
    private fun changeShowType(type: String) {
        setChargeOverlayCanUse(false)
        selectType = type
        if (type == "charge") {
            mBinding.tvCharge.isSelected = true
            mBinding.tvParking.isSelected = false
            if (nearChargeFragment != null) {
                FragmentUtils.show(nearChargeFragment)
            }
            if (nearParkingFragment != null) {
                FragmentUtils.hide(nearParkingFragment)
            }

        } else if (type == "parking") {
            mBinding.tvCharge.isSelected = false
            mBinding.tvParking.isSelected = true
            if (nearChargeFragment != null) {
                FragmentUtils.hide(nearChargeFragment)
            }
            if (nearParkingFragment != null) {
                FragmentUtils.show(nearParkingFragment)
            }
        }
    }

    /**
     * Values above 1 are ignored. 0 selects parking, and every other accepted value selects
     * charge.
     */
    fun changeTab(initPosition: Int) {
        if (initPosition > 1) {
            return
        }
        this.initPosition = initPosition
        if (initPosition == 0) {
            changeShowType("parking")
        } else {
            changeShowType("charge")
        }

    }

    /**
     * Null-safe, so it can be called before lazyLoadData has created the overlays.
     */
    private fun clearMarkers() {
            chargingStationClusterOverlay?.clear()
            parkingStationOverlay?.clear()
    }

    /**
     * Forwards resume to the map view. If permission has not yet been resolved and the camera has
     * not moved, it does one of two things. With permission granted, it asks for a location fix.
     * Otherwise, it centres on fixed fallback coordinates.
     */
    override fun onResume() {
        super.onResume()
        mapView.onResume()
        if (!isDisallowRequestPermission) {
            if (!isUpdatedCamera) {
                if (PermissionUtils.isGranted(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    requestLocationPermission()
                } else {
                    //默认武汉
                    val mapLocation = MapLocation()
                    mapLocation.latitude = "30.44".toDouble()
                    mapLocation.longitude = "114.44".toDouble()
                    zoomSpanToTopCenter(mapLocation)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Recording the grant state here means that, once both permissions are granted, every
        // later onResume skips its camera logic. If permission is still missing, onResume centres
        // on the fallback coordinates again.
        isDisallowRequestPermission = XXPermissions.isGranted(
            baseAct,
            Permission.ACCESS_COARSE_LOCATION,
            Permission.ACCESS_FINE_LOCATION
        )
        mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The charging overlay is released before the map view is destroyed.
        chargingStationClusterOverlay?.release()
        mapView.onDestroy()
    }

    /**
     * Copies the incoming list into chargingStations and rebuilds the cluster overlay from it.
     * When updatePosition is true and the list is not empty, it selects the first station, shows
     * its info window and scrolls the list to it. An empty list leaves the overlay empty with
     * nothing selected.
     */
    private fun loadChargeStations(pois: List<ChargeStationInfo>, updatePosition: Boolean) {
		//加载充电站点数据
        chargingStations.clear()
        chargingStations.addAll(pois!!)
        chargingStationClusterOverlay!!.clear()
        chargingStationClusterOverlay!!.addItems(chargingStations)

        if(updatePosition && CollectionUtils.isNotEmpty(chargingStations)) {
            // 选中并定位第一个站点
            EventBus.getDefault().post(EventMessage.MoveChargeListPosition(chargingStations[0].stationId))
            chargingStationClusterOverlay?.selectStation(chargingStations[0].stationId)
            chargingStationClusterOverlay?.showInfoWindow()
        }

    }

    /**
     * Copies the list into parkingStations and rebuilds the parking overlay. updatePosition is
     * passed straight to showAll.
     */
    private fun loadParkingStations(
        pois: List<ParkingStationInfo>,
        updatePosition: Boolean
    ) {
        parkingStations.clear()
        parkingStations.addAll(pois!!)
        parkingStationOverlay!!.clear()
        parkingStationOverlay!!.addMarkers(parkingStations)
        parkingStationOverlay!!.showAll(updatePosition)
    }
    /**
     * 请求定位权限获取定位
     */
    private fun requestLocationPermission() {
        // The anonymous subclass sets isDisallowRequestPermission on both grant and denial before
        // delegating. onResume therefore stops asking once either answer arrives.
        XXPermissions.with(baseAct)
            // 申请多个权限
            .permission(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)
            // 设置权限请求拦截器（局部设置）
            .interceptor(PermissionInterceptor())
            .request(object : PermissionRequestCallback(baseAct, LocationCallback {
                // Every fix updates mCurrentLocation, but only the first one clears the map and
                // moves the camera.
                it?.let {
                    mCurrentLocation = it
                    if (!isUpdatedCamera) {
                        MapUtils.clearMap(amap)
                        zoomSpanToTopCenter(it)
                        isUpdatedCamera = true
                    }
                }
            }) {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    isDisallowRequestPermission = true
                    super.onGranted(permissions, all)
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    isDisallowRequestPermission = true
                    super.onDenied(permissions, never)
                }
            })
    }

    /**
     * Animates over 300 ms to the location at three levels below the map's maximum zoom; a maximum
     * of 20 gives 17. The location lands at the centre point set in lazyLoadData. The callback
     * does nothing.
     */
    private fun zoomSpanToTopCenter(mapLocation: MapLocation) {
        amap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(mapLocation.latitude, mapLocation.longitude),
                amap!!.maxZoomLevel - 3
            ), 300, object : AMap.CancelableCallback {
                override fun onFinish() {
                }

                override fun onCancel() {
                }
            }
        )

    }

    /**
     * 显示或隐藏定位权限提示
     */
    private fun showRequestPermissionUI(isShow: Boolean) {
        // Shows or hides the location permission popup.
        if (isShow) {
            mBinding.llLocationPermissionPopup.visibility = View.VISIBLE
        } else {
            mBinding.llLocationPermissionPopup.visibility = View.GONE
        }
    }

    /**
     * Null-safe, so it does nothing before lazyLoadData has created the charging overlay.
     */
    fun setChargeOverlayCanUse(canUse:Boolean) {
        chargingStationClusterOverlay?.setCanUse(
            canUse
        )
    }

    /**
     * 添加搜索点的Marker
     * @param latLng 搜索点经纬度
     */
    private fun addSearchLocationMarker(latLng: LatLng) {
        // Removes any earlier search marker before adding the new one. The new marker is centred
        // on the point and drawn with zIndex 1.
        if(searchMarker != null) {
            searchMarker?.remove()
        }
        val options = MarkerOptions()
            .position(latLng)
            .anchor(0.5f, 0.5f)
            .visible(true)
            .zIndex(1f)
            .icon(
                BitmapDescriptorFactory.fromResource(
                    R.mipmap.ic_search_location
                )
            )
        searchMarker = amap?.addMarker(options)
    }

    companion object {
        /**
         * Builds the fragment with no arguments, so initPosition stays 0 (parking) unless
         * changeTab is called.
         */
        fun create(): NearStationFragment {
            return NearStationFragment()
        }
    }
}
