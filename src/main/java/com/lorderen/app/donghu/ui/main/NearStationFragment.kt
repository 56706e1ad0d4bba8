/*
 * Shows a map of nearby parking or charging stations with a list panel below it, and switches
 * between the two modes. Two marker overlays are created in lazyLoadData; their camera callbacks
 * ask the visible list fragment to reload when the map centre moves far enough. Station lists
 * arrive back as events and are drawn as markers. Only the overlay matching selectType keeps its
 * camera callback enabled, and the MapView lifecycle is forwarded from this fragment's own
 * onResume, onPause and onDestroy.
 */
package com.lorderen.app.donghu.ui.main

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseTitleBarFragment
import com.lorderen.app.donghu.databinding.FragmentNearStationBinding
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.h5.H5Activity
import com.lorderen.app.donghu.model.response.ChargeStationInfo
import com.lorderen.app.donghu.model.response.ParkingStationInfo
import com.lorderen.app.donghu.ui.main.viewmodel.NearViewModel
import com.lorderen.app.donghu.ui.near.NearChargeDetailFragment
import com.lorderen.app.donghu.ui.near.NearChargeFragment2
import com.lorderen.app.donghu.ui.near.NearParkingDetailFragment
import com.lorderen.app.donghu.ui.near.NearParkingFragment2
import com.lorderen.lib.amap.bean.MapLocation
import com.lorderen.lib.mvvmhelper.ext.setOnViewsClick
import com.lorderen.trackbase.chargemarker.ChargeMarkerManager
import com.lorderen.trackbase.chargemarker.ParkingMarkerManager
import com.lorderen.trackbase.map.MapZoomConfig
import com.lorderen.trackbase.map.MapState
import com.lorderen.trackbase.location.LocationState
import com.lorderen.trackbase.location.LocationCallback
import com.lorderen.trackbase.map.MapViewHelper
import com.lorderen.trackbase.permission.AmapLocator
import com.lorderen.trackbase.permission.PermissionRationaleInterceptor
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

/**
 * Owns the map, both station overlays and four child fragments that share the fl_container slot,
 * of which at most one is shown at a time after hideAll.
 */
class NearStationFragment : BaseTitleBarFragment<NearViewModel, FragmentNearStationBinding>() {

  private lateinit var mapView: MapView
  private lateinit var amap: AMap
  /**
   * Both overlays stay null until lazyLoadData runs, so every call on them before that is a no-op
   * through the safe-call operator.
   */
  private var chargingStationOverlay: ChargeMarkerManager? = null
  private var parkingStationOverlay: ParkingMarkerManager? = null

  /**
   * These lists hold the stations last drawn as markers; marker clicks look up the tapped station
   * here by id.
   */
  private var chargingStations: MutableList<ChargeStationInfo> = mutableListOf()
  private var parkingStations: MutableList<ParkingStationInfo> = mutableListOf()

  private var chargeSpreadDistance: String = ""
  private var searchMarker: Marker? = null

  private val mMapLocations = ArrayList<MapLocation>()

  /**
   * Either "charge" or "parking"; it decides which list fragment is shown, which overlay draws a
   * centre pin and which overlay's callback stays enabled.
   */
  private var selectType = "parking"
  /**
   * 0 selects parking; any other value up to 1 selects charging.
   */
  private var initPosition = 0

  private var nearChargeFragment: NearChargeFragment2? = null
  private var nearParkingFragment: NearParkingFragment2? = null
  private var nearChargeDetailFragment: NearChargeDetailFragment? = null
  private var nearParkingDetailFragment: NearParkingDetailFragment? = null

  /**
   * Mirrors amap.isTrafficEnabled so the traffic button can toggle between its two looks.
   */
  private var isShowTraffic: Boolean = false


  private var mCurrentLocation: MapLocation? = null
  /**
   * Set after the first camera move to a located position, so later location fixes and resumes do
   * not pull the camera back.
   */
  private var isUpdatedCamera = false
  /**
   * When true, onResume neither requests location nor moves the camera; onPause sets it to whether
   * permission is granted.
   */
  private var isDisallowRequestPermission = false

  /**
   * Binds the map, makes the status bar transparent with dark icons, and adds both list fragments
   * to the shared container.
   */
  override fun initView(savedInstanceState: Bundle?) {
    mapView = mBinding.mapView
    amap = mapView.map
    MapViewHelper.onCreate(mActivity, mBinding.mapView, savedInstanceState)



    BarUtils.setStatusBarColor(baseAct, ColorUtils.getColor(R.color.transparent))
    BarUtils.setStatusBarLightMode(baseAct, true)
    mBinding.fakeStatusBar.setBackgroundColor(ColorUtils.getColor(R.color.transparent))

    // 清除当前地图搜索功能的地址
    LocationState.clear()

    // FragmentUtils.add is passed isHide = true and isAddStack = false, so both list fragments
    // start hidden and off the back stack until changeShowType shows one.
    nearChargeFragment = NearChargeFragment2.newInstance().apply {
      FragmentUtils.add(
        this@NearStationFragment.childFragmentManager, this, R.id.fl_container,
        this.javaClass.name, true, false
      )

    }

    nearParkingFragment = NearParkingFragment2.newInstance().apply {
      FragmentUtils.add(
        this@NearStationFragment.childFragmentManager, this, R.id.fl_container,
        this.javaClass.name, true, false
      )
    }

    mBinding.searchEdit.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      // The clear icon is visible only while the search box holds text.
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
   * Values above 1 are ignored; 0 switches to parking and any other value, negatives included,
   * switches to charging.
   */
  fun changeTab(initPosition: Int) {
    if (initPosition > 1) return
    this.initPosition = initPosition
    if (this.initPosition == 0) {
      changeShowType("parking")
    } else {
      changeShowType("charge")
    }
  }

  override fun onBindViewClick() {
    super.onBindViewClick()
    // All listed views share one click handler that branches on the clicked view.
    setOnViewsClick(
      mBinding.ivMyLocation,
      mBinding.tvCharge, mBinding.tvParking,
      mBinding.shadowSearch, mBinding.tvRequestPermission,
      mBinding.ivClear, mBinding.cardTraffic
    ) {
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
            H5Activity.start2(activity, "https://portal.example/#/pages/parking/nearby/parkSearch")
          }

          // Requests location permission and, once a location arrives, recentres the map, updates
          // the permission popup and reloads the selected list; a null location leaves everything
          // unchanged.
          mBinding.tvRequestPermission -> {
            getMapLocation(LocationCallback { location ->
              if (location == null) return@LocationCallback
              MapState.resetMapState(amap)
              zoomSpanToTopCenter(location)

              // The popup state is checked again after the request, because the user may have
              // denied it.
              if (PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                showRequestPermissionUI(false)
              } else {
                showRequestPermissionUI(true)
              }

              when (selectType) {
                "charge" -> {
                  nearChargeFragment!!.onLoadRetry()
                }
                "parking" -> {
                  nearParkingFragment!!.onLoadRetry()
                }
              }

            }, -1)
          }

          // Clearing the search drops the search pin and the searching flag, recentres on the
          // user, and reloads the current list so it no longer uses the searched point.
          mBinding.ivClear -> {
            mBinding.searchEdit.setText("")
            searchMarker?.remove()
            LocationState.searching = false
            backMyLocation()
            when (selectType) {
              "charge" -> {
                nearChargeFragment!!.onLoadRetry()
              }
              "parking" -> {
                nearParkingFragment!!.onLoadRetry()
              }
            }
          }

          // Toggles the map traffic layer; the flag is flipped after the branch, so the branch
          // reads the state from before the click.
          mBinding.cardTraffic -> {
            if (isShowTraffic) {
              mBinding.cardTraffic.setCardBackgroundColor(ColorUtils.getColor(R.color.white))
              mBinding.ivTraffic.setImageResource(R.mipmap.ic_traffic)
              amap.isTrafficEnabled = false
            } else {
              mBinding.cardTraffic.setCardBackgroundColor(ColorUtils.getColor(R.color.common_primary_color))
              mBinding.ivTraffic.setImageResource(R.mipmap.ic_traffic_selected)
              amap.isTrafficEnabled = true
            }
            isShowTraffic = !isShowTraffic
          }
        }
      }
  }

  /**
   * Runs once the fragment first becomes visible: it resets map state, shifts the map centre point
   * and builds the two overlays with their click and camera callbacks.
   */
  override fun lazyLoadData() {
    MapState.resetMapState(amap)
    // setPointToCenter moves the map's centre point 400 px above the screen's middle, so camera
    // targets and the centre pin sit in the upper part of the screen.
    amap.setPointToCenter(ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenHeight() / 2 - 400)
    chargingStationOverlay = ChargeMarkerManager(activity, amap, ArrayList(), markerClick@{
      // At low zoom a tap only zooms to 18.1 on the tapped marker; at higher zoom the marker title
      // is matched to a stationId and the first match opens its detail, while no match does
      // nothing.
      if (MapZoomConfig.getInstance().isLowZoom) {
        amap.animateCamera(CameraUpdateFactory.newLatLngZoom(it.position, 18.1f))
      } else if (it != null) {
        for (index in chargingStations.indices) {
          if (chargingStations[index].stationId == it.title) {
            showChargeDetail(chargingStations[index])
            return@markerClick
          }
        }
      }
    }, {
      // Decides, after each camera change, whether the charging list should reload around the new
      // centre. An exception here just skips the reload for that change.
      try {
        val lastLatLng = MapZoomConfig.getInstance().lastPoint
        val curPinLatLng = MapZoomConfig.getInstance().centerPoint

        // The radius comes from the list's "distance" filter; a missing filter map or key becomes
        // the string "null" before resolveRadius sees it.
        val distance = MapZoomConfig.getInstance().resolveRadius(
          nearChargeFragment?.getFilterData()?.get("distance").toString()
        )

        // A zoom change always reloads around the new centre, whatever the distance moved.
        if (it.zoomChange) {
          nearChargeFragment?.setAllMapLocation(
            MapZoomConfig.getInstance().centerPoint.longitude.toString(),
            MapZoomConfig.getInstance().centerPoint.latitude.toString()
          )
        } else {
          if (lastLatLng != null) {
            val dist: Float = (AMapUtils.calculateLineDistance(
              lastLatLng,
              curPinLatLng
            ) / 1000)
            // calculateLineDistance returns metres, divided by 1000 here. With a resolved radius
            // of 5, a move of 4500 m gives 4.5 > 4.0 and reloads, while 3000 m gives 3.0 and does
            // not.
            if (dist > distance.toFloat() * 0.8) {
              nearChargeFragment?.setAllMapLocation(
                MapZoomConfig.getInstance().centerPoint.longitude.toString(),
                MapZoomConfig.getInstance().centerPoint.latitude.toString()
              )
            }
          } else {
            // With no previous point, the first camera change reloads as long as a centre point
            // exists.
            MapZoomConfig.getInstance().centerPoint?.let { latLng ->
              nearChargeFragment?.setAllMapLocation(
                MapZoomConfig.getInstance().centerPoint.longitude.toString(),
                MapZoomConfig.getInstance().centerPoint.latitude.toString()
              )
            }
          }
        }
      } catch (e: Exception) {

      }
    })

    // Same flow as the charging overlay, but it reads zoom state and points from MapState and
    // matches markers on parkId.
    parkingStationOverlay = ParkingMarkerManager(activity, amap, ArrayList(), markerClick@{
      if (MapState.getInstance().isLowZoom) {
        amap.animateCamera(CameraUpdateFactory.newLatLngZoom(it.position, 18.1f))
      } else if (it != null) {
        for (index in parkingStations.indices) {
          if (parkingStations[index].parkId == it.title) {
            showParkingDetail(parkingStations[index])
            return@markerClick
          }
        }
      }
    }, {
      try {
        val lastLatLng = MapState.getInstance().lastPoint
        val curPinLatLng = MapState.getInstance().centerPoint

        // The parking list keeps its radius under the "queryDistance" filter key rather than
        // "distance".
        val distance = MapState.getInstance().resolveRadius(
          nearParkingFragment?.getFilterData()?.get("queryDistance").toString()
        )

        if (it.zoomChange) {
          nearParkingFragment?.setAllMapLocation(
            MapState.getInstance().centerPoint.longitude.toString(),
            MapState.getInstance().centerPoint.latitude.toString()
          )
        } else {
          if (lastLatLng != null) {
            val dist: Float = (AMapUtils.calculateLineDistance(
              lastLatLng,
              curPinLatLng
            ) / 1000)
            if (dist > distance.toFloat() * 0.8) {
              nearParkingFragment?.setAllMapLocation(
                MapState.getInstance().centerPoint.longitude.toString(),
                MapState.getInstance().centerPoint.latitude.toString()
              )
            }
          } else {
            if (MapState.getInstance().centerPoint != null) {
              nearParkingFragment?.setAllMapLocation(
                MapState.getInstance().centerPoint.longitude.toString(),
                MapState.getInstance().centerPoint.latitude.toString()
              )
            }
          }
        }
      } catch (e: Exception) {

      }
    })

    // The tab type is applied once both overlays exist, so its centre pin is added.
    if (initPosition == 0) {
      changeShowType("parking")
    } else {
      changeShowType("charge")
    }
    setCanUse()
  }

  /**
   * Routes bus events: new station lists redraw markers, search results move the map, and the rest
   * switch between list and detail panels.
   */
  override fun onEvent(event: Any?) {

    when (event) {
      is EventMessage.UpdateChargeStations -> {
        // Markers of both overlays are cleared first, so only the newly received set stays on the
        // map.
        clearMarkers()
        loadChargeStations(event.list, false)
      }
      is EventMessage.UpdateParkingStations -> {
        clearMarkers()
        loadParkingStations(event.list, false)
      }
      is EventMessage.H5FinishNearByEvent -> {
        mBinding.searchEdit.setText(event.searchText)
        val lng = event.lng
        val lat = event.lat
        val mapLocation = MapLocation()
        mapLocation.latitude = lat.toDouble()
        mapLocation.longitude = lng.toDouble()
        zoomSpanToTopCenter(mapLocation)
        // LocationState records the searched point and text so other screens reading it see the
        // search as active.
        LocationState.searching = true
        LocationState.searchLatLng = LatLng(lat.toDouble(), lng.toDouble())
        LocationState.searchText = event.searchText
        addSearchLocationMarker(LatLng(lat.toDouble(), lng.toDouble()))
        // The chosen list fragment gets the searched coordinates for both of its location setters,
        // in longitude then latitude order.
        when (selectType) {
          "charge" -> {
            nearChargeFragment!!.setMapLocation(lng, lat, true)
            nearChargeFragment!!.setAllMapLocation(lng, lat)
          }
          "parking" -> {
            nearParkingFragment!!.setMapLocation(lng, lat, true)
            nearParkingFragment!!.setAllMapLocation(lng, lat)
          }
        }

      }
      is EventMessage.ChargingCanUse -> {
        setChargeOverlayCanUse(true)
      }
      is EventMessage.ParkingCanUse -> {
        setParkingOverlayCanUse(true)
      }

      is EventMessage.ShowParkingDetail -> {
        showParkingDetail(event.data)
      }
      is EventMessage.ShowChargeDetail -> {
        showChargeDetail(event.data)
      }

      is EventMessage.ShowParkingList -> {
        // Returning to a list hides any open detail panel first.
        hideAll()
        nearParkingFragment?.let { f -> FragmentUtils.show(f) }
      }

      is EventMessage.ShowChargeList -> {
        hideAll()
        nearChargeFragment?.let { f -> FragmentUtils.show(f) }
      }


    }
  }

  override fun onRequestSuccess() {

  }

  /**
   * MapView needs its lifecycle calls forwarded; this releases the map after the fragment itself
   * is destroyed.
   */
  override fun onDestroy() {
    super.onDestroy()
    mapView.onDestroy()
  }

  /**
   * Gates the parking overlay's camera callback, which is what triggers list reloads on map moves.
   */
  fun setParkingOverlayCanUse(isCanUse: Boolean) {
    parkingStationOverlay?.setCameraCallbackEnabled(isCanUse)
  }

  fun setChargeOverlayCanUse(isCanUse: Boolean) {
    chargingStationOverlay?.setCallbackEnabled(isCanUse)
  }

  /**
   * Animates over 300 ms to three levels below the map's maximum zoom; if the maximum were 20, the
   * camera would end at 17.
   */
  private fun zoomSpanToTopCenter(mapLocation: MapLocation) {
    val latLng = LatLng(mapLocation.latitude, mapLocation.longitude)
    amap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, amap.maxZoomLevel - 3), 300, NoOpCancelableCallback())
  }

  /**
   * With permission, the camera recentres on a fresh fix and LocationState.myLatLng is updated;
   * without it, the permission button's click path is reused.
   */
  private fun backMyLocation() {
    if (PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission
      .ACCESS_FINE_LOCATION)) {
      getMapLocation(LocationCallback {
        if (it != null) {
          MapState.resetMapState(amap)
          zoomSpanToTopCenter(it)
          LocationState.myLatLng = LatLng(it.latitude, it.longitude)
        }
      }, -1)
    } else {
      mBinding.tvRequestPermission.performClick()
    }
  }

  /**
   * Only one search pin exists at a time; the previous one is removed before the new one is added
   * at zIndex 98, centred on the point.
   */
  private fun addSearchLocationMarker(latLng: LatLng) {
    searchMarker?.remove()
    searchMarker = amap.addMarker(
      MarkerOptions().position(latLng)
        .anchor(0.5f, 0.5f)
        .visible(true)
        .zIndex(98f)
        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_search_location))
    )
  }

  /**
   * Asks for both location permissions through XXPermissions, and AmapLocator receives the result
   * along with waitSecond and the callback.
   */
  fun getMapLocation(onLocatorSuccess: LocationCallback?, waitSecond: Int) {
    XXPermissions.with(baseAct)
      .permission(Permission.ACCESS_COARSE_LOCATION)
      .permission(Permission.ACCESS_FINE_LOCATION)
      .interceptor(PermissionRationaleInterceptor())
      .request(AmapLocator(baseAct, waitSecond, onLocatorSuccess))
  }

  /**
   * Forwards onResume to the map and refreshes the permission popup each time the fragment
   * resumes.
   */
  override fun onResume() {
    super.onResume()
    mapView.onResume()
    if (PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
      showRequestPermissionUI(false)
    } else {
      showRequestPermissionUI(true)
    }

    // The camera is positioned only until it has been moved to a real location and only while
    // requests are not blocked. With permission it requests a fix; without it, it falls back to a
    // fixed coordinate.
    if (!isDisallowRequestPermission && !isUpdatedCamera) {
      if (PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
        requestLocationPermission()
      } else {
        val mapLocation = MapLocation()
        mapLocation.latitude = "30.49107".toDouble()
        mapLocation.longitude = "114.497102".toDouble()
        zoomSpanToTopCenter(mapLocation)
      }
      // Callbacks are re-gated here because resuming can happen after the other tab's overlay was
      // enabled.
      setCanUse()
    }
  }

  override fun onPause() {
    super.onPause()
    val locationPermissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    // A pause with permission granted blocks later automatic requests; a pause without it lets the
    // next resume fall back to the fixed coordinate again.
    isDisallowRequestPermission = XXPermissions.isGranted(baseAct, *locationPermissions)
    mapView.onPause()
  }

  /**
   * Disables both overlay callbacks, then enables only the one matching selectType, so at most one
   * overlay reacts to camera moves.
   */
  fun setCanUse() {
    setChargeOverlayCanUse(false)
    setParkingOverlayCanUse(false)
    when (selectType) {
      "charge" -> {
        setChargeOverlayCanUse(true)
      }
      "parking" -> {
        setParkingOverlayCanUse(true)
      }
    }
  }

  /**
   * Replaces the cached charging list, removes the parking markers and redraws the charging
   * markers. The duration flag is passed on unchanged to showStationMarkers, and every call here
   * passes false.
   */
  private fun loadChargeStations(
    stations: List<ChargeStationInfo>,
    duration: Boolean
  ) {
    parkingStationOverlay?.clearStationMarkers()
    chargingStations.clear()
    chargingStations.addAll(stations)
    chargingStationOverlay?.clearMarkers()
    chargingStationOverlay
      ?.setStations(chargingStations)
    chargingStationOverlay?.showStationMarkers(duration)
  }

  /**
   * Mirror of loadChargeStations for parking: it clears the charging markers and redraws the
   * parking ones from the cached list.
   */
  private fun loadParkingStations(
    stations: List<ParkingStationInfo>,
    duration: Boolean
  ) {
    chargingStationOverlay?.clearMarkers()
    parkingStations.clear()
    parkingStations.addAll(stations)

    parkingStationOverlay?.clearStationMarkers()
    parkingStationOverlay
      ?.setStations(parkingStations)
    parkingStationOverlay?.showStationMarkers(duration)
  }

  /**
   * Removes the station markers of both overlays without touching either cached list.
   */
  private fun clearMarkers() {
    chargingStationOverlay?.clearMarkers()
    parkingStationOverlay?.clearStationMarkers()
  }

  /**
   * Both callbacks are disabled before selectType changes, so the old overlay cannot trigger a
   * reload while the mode switches.
   */
  private fun changeShowType(type: String) {
    setChargeOverlayCanUse(false)
    setParkingOverlayCanUse(false)
    selectType = type
    if (type == "charge") {
      parkingStationOverlay?.removeCenterMarker()
      chargingStationOverlay?.addCenterMarker()

      setChargeOverlayCanUse(true)
      mBinding.parkingCrowdingDegreeHint.visibility = View.GONE
      mBinding.tvCharge.isSelected = true
      mBinding.tvParking.isSelected = false
      hideAll()
      nearChargeFragment?.let { f -> FragmentUtils.show(f) }
      // A copy is passed because loadChargeStations clears chargingStations before addAll; passing
      // the same list would empty it and leave no markers.
      loadChargeStations(ArrayList(chargingStations), false)
    } else if (type == "parking") {
      parkingStationOverlay?.addCenterMarker()
      chargingStationOverlay?.removeCenterMarker()

      setParkingOverlayCanUse(true)
      mBinding.parkingCrowdingDegreeHint.visibility = View.VISIBLE
      mBinding.tvCharge.isSelected = false
      mBinding.tvParking.isSelected = true
      hideAll()
      nearParkingFragment?.let { f -> FragmentUtils.show(f) }
      loadParkingStations(ArrayList(parkingStations), false)
    }
  }

  /**
   * 请求位置权限
   */
  private fun requestLocationPermission() {
    // Fetches a location once; only the first non-null fix moves the camera, and later fixes just
    // update mCurrentLocation.
    XXPermissions.with(baseAct)
      .permission(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)
      .interceptor(PermissionRationaleInterceptor())
      .request(object : AmapLocator(baseAct, LocationCallback {
        if (it == null) return@LocationCallback
        mCurrentLocation = it
        if (!isUpdatedCamera) {
          MapState.resetMapState(amap)
          zoomSpanToTopCenter(it)
          isUpdatedCamera = true
        }
      }) {
        // Both outcomes set the block flag, so the request is not repeated on the next resume
        // unless onPause resets it.
        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
          isDisallowRequestPermission = true
          super.onGranted(permissions, all)
        }

        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
          isDisallowRequestPermission = true
          super.onDenied(permissions, never)
        }
      })
  }


  /**
   * Shows the location permission popup when true and hides it when false.
   */
  private fun showRequestPermissionUI(show: Boolean) {
    if (show) {
      mBinding.llLocationPermissionPopup.visibility = View.VISIBLE
    } else {
      mBinding.llLocationPermissionPopup.visibility = View.GONE
    }
  }

  /**
   * Hides all four child fragments; callers then show the one they want.
   */
  fun hideAll() {
    nearChargeFragment?.let { f -> FragmentUtils.hide(f) }
    nearChargeDetailFragment?.let { f -> FragmentUtils.hide(f) }

    nearParkingFragment?.let { f -> FragmentUtils.hide(f) }
    nearParkingDetailFragment?.let { f -> FragmentUtils.hide(f) }
  }


  /**
   * A null station is ignored. The detail fragment is created hidden on first use and then reused
   * with setNewData, after which every other panel is hidden and it is shown.
   */
  private fun showChargeDetail(chargeStationInfo: ChargeStationInfo?) {
    if (chargeStationInfo == null) return

    if (nearChargeDetailFragment == null) {
      nearChargeDetailFragment = NearChargeDetailFragment.newInstance(chargeStationInfo)
      FragmentUtils.add(
        childFragmentManager,
        nearChargeDetailFragment!!, R.id.fl_container,
        nearChargeDetailFragment!!.javaClass.name, true, false
      )
    } else {
      nearChargeDetailFragment!!.setNewData(chargeStationInfo)
    }
    hideAll()
    nearChargeDetailFragment?.let { f -> FragmentUtils.show(f) }
  }

  /**
   * Same flow as showChargeDetail, for the parking detail panel.
   */
  private fun showParkingDetail(parkingStationInfo: ParkingStationInfo?) {
    if (parkingStationInfo == null) return
    if (nearParkingDetailFragment == null) {
      nearParkingDetailFragment = NearParkingDetailFragment.newInstance(parkingStationInfo)
      FragmentUtils.add(
        childFragmentManager,
        nearParkingDetailFragment!!, R.id.fl_container,
        nearParkingDetailFragment!!.javaClass.name, true, false
      )
    } else {
      nearParkingDetailFragment!!.setNewData(parkingStationInfo)
    }
    hideAll()
    nearParkingDetailFragment?.let { f -> FragmentUtils.show(f) }
  }

  companion object {

    /**
     * Takes no arguments; the tab is chosen later through changeTab.
     */
    fun newInstance(): NearStationFragment {
      return NearStationFragment()
    }
  }
}
