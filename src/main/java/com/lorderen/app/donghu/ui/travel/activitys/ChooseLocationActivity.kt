/*
 * Lets the user pick a place on an AMap map and hands it back to the caller. On start it asks for
 * location permission, moves the camera to the device fix and runs a nearby POI search around that
 * point. Later camera moves past a small threshold rerun the nearby search, and typing in the
 * search field runs a keyword search within the current city. Both searches report to one
 * listener, which fills the list adapter and puts one marker on the map per result. Confirming a
 * list item, or tapping the plan button, ends the activity and returns the chosen POI as a
 * MapLocation through both the activity result and an EventBus event.
 */
package com.lorderen.app.donghu.ui.travel.activitys

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.TravelActivityChooseLocationBinding
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.ui.travel.adapters.MapChooseAdapter
import com.lorderen.lib.amap.bean.MapLocation
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.setOnClickNoRepeat
import com.lorderen.lib.mvvmhelper.ext.vertical
import org.greenrobot.eventbus.EventBus
import com.lorderen.trackbase.location.LocationCallback as MapLocationListener
import com.lorderen.trackbase.map.MapViewHelper
import com.lorderen.trackbase.map.toMapLocation
import com.lorderen.trackbase.permission.AmapLocator
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

class ChooseLocationActivity :
    BaseActivity<BaseViewModel, TravelActivityChooseLocationBinding>(),TextWatcher {
    interface LocationCallback {
        fun onLocationSelected(location: MapLocation)
    }

    var showInput:Boolean? = null
    private var mAMap: AMap? = null
    /**
     * False until the first camera-finish callback, so that first callback always counts as a
     * change and starts a search.
     */
    private var mIsMapOpened = false
    /**
     * Together with mCurrentLon, the centre for the nearby search, written both by a location fix
     * and by camera moves past the threshold.
     */
    private var mCurrentLat = 0.0
    private var mCurrentLon = 0.0
    private val mapChooseAdapter: MapChooseAdapter by lazy {
        MapChooseAdapter()
    }

    /**
     * City passed to every POI query; it stays empty until the first location fix arrives.
     */
    private var mCurrentCity : String = ""

    /**
     * The POI the user confirmed; while it is null, finishOnResult closes the activity without
     * setting a result.
     */
    private var mPoiItem: PoiItem? = null

    private fun initMapChooseListView() {
        mBinding.rvListView.vertical()
        mBinding.rvListView.adapter = mapChooseAdapter
        // Confirming a row stores its POI and returns it at once, so no separate confirm step is
        // needed.
        mapChooseAdapter.sureBtnCLick = object : MapChooseAdapter.OnSureClickListener {
            override fun onSureClick(item: PoiItem) {
                mPoiItem = item
                finishOnResult()
            }
        }
        // Read from the companion object when the list is set up, so it must be set before this
        // activity's view is built.
        mapChooseAdapter.fromType = getFromType()
    }


    /**
     * 聚焦到当前位置
     */
    fun locateTheCurrentPosition(aMap: AMap) {
        // The coordinates are written before the camera animates, so when the animation ends the
        // target is within the threshold and isCameraChanged returns false; the explicit search
        // below is what refreshes the list after a fix.
        getMapLocation(this, { location ->
            location?.let {location->
                mCurrentCity = location.city
                mCurrentLat = location.latitude
                mCurrentLon = location.longitude
                aMap.animateCamera(
                    CameraUpdateFactory.changeLatLng(LatLng(mCurrentLat, mCurrentLon))
                )
                if (NetworkUtils.isConnected())
                    searchPOIAsync(1)
            }
        }, -1)
    }

    fun initMapView(mapView: MapView) {
        val map: AMap = mapView.map
        map.uiSettings.logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_LEFT
        //设置不显示默认的缩放按钮
        map.uiSettings.isZoomControlsEnabled = false
        //设置不显示默认指南针
        map.uiSettings.isCompassEnabled = false
        //设置不启用默认的定位按钮
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isMyLocationButtonEnabled = true
        map.isMyLocationEnabled = false

        // Camera moves drive the nearby search through isCameraChanged.
        map.setOnCameraChangeListener(mOnCameraChangeListener)
        map.moveCamera(
            CameraUpdateFactory.zoomTo(
                16.007788f
            )
        )
        val myLocationStyle = MyLocationStyle()
        // The blue dot is hidden and my-location is off, so the position shown comes only from the
        // locator callback in locateTheCurrentPosition.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
        //设置定位蓝点的Style
        myLocationStyle.showMyLocation(false)
        map.setMyLocationStyle(myLocationStyle)
        locateTheCurrentPosition(mBinding.mapView.map)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mAMap =  mBinding.mapView.map
        MapViewHelper.onCreate(this, mBinding.mapView, savedInstanceState)
        setLeftTitle("地图选点")
        titleBar?.setLineVisible(false)
        // Uses whatever POI was last confirmed; with none, the activity simply finishes.
        mBinding.tvTravelPlan.setOnClickListener {
            finishOnResult()
        }
        initMapView(mBinding.mapView)
        initMapChooseListView()
        mBinding.edtEndPoint?.addTextChangedListener(this)
        // Enter only hides the keyboard and is consumed; searching is already driven by the text
        // watcher.
        mBinding.edtEndPoint.setOnKeyListener(object :View.OnKeyListener{
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode==KeyEvent.KEYCODE_ENTER){
                    KeyboardUtils.hideSoftInput(this@ChooseLocationActivity)
                    return true
                }
                return false
            }

        })
    }

    override fun onBindViewClick() {
        // Recentres on a fresh location fix, which also reruns the nearby search.
        setOnClickNoRepeat(mBinding.posToCurrent) {
            if(it==mBinding.posToCurrent)locateTheCurrentPosition(mBinding.mapView.map)
        }
    }

    /**
     * Requests coarse and fine location together; the AmapLocator built from the activity, from
     * and the listener is the request callback that goes on to deliver the location.
     */
    fun getMapLocation(
        activity: ChooseLocationActivity,
        listener: MapLocationListener,
        from: Int
    ) = XXPermissions.with(activity)
        .permission(Permission.ACCESS_COARSE_LOCATION)
        .permission(
            Permission.ACCESS_FINE_LOCATION
        )
        .request(AmapLocator(activity, from, listener))

    private val mOnCameraChangeListener: AMap.OnCameraChangeListener =
        object : AMap.OnCameraChangeListener {
            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                if (
                    isCameraChanged(cameraPosition)
                )
                    searchPOIAsync(1)
            }

            override fun onCameraChange(cameraPosition: CameraPosition) {

            }
        }

    /**
     * The first call returns true without touching the stored centre. After that, a move counts
     * only if latitude or longitude differs by more than 0.0001 degrees, about 11 m of latitude.
     * For example, a stored 30.50000 and a target of 30.50005 differ by 0.00005, so the result is
     * false and the centre is kept.
     */
    fun isCameraChanged(cameraPosition: CameraPosition): Boolean {
        var isCameraChanged = false
        if (!mIsMapOpened) {
            mIsMapOpened = true
            isCameraChanged = true
        } else {
            if (cameraPosition.target == null) {
                isCameraChanged = false
            } else {
                isCameraChanged =
                        Math.abs(mCurrentLat - cameraPosition.target.latitude) > 0.0001f || Math.abs(
                    mCurrentLon - cameraPosition.target.longitude
                ) > 0.0001f
                // On a change the camera target becomes the search centre, also before the
                // first location callback has set a fix.
                if (isCameraChanged) {
                    mCurrentLat = cameraPosition.target.latitude
                    mCurrentLon = cameraPosition.target.longitude
                }
            }
        }
        return isCameraChanged
    }

    /**
     * Nearby search: an empty keyword limited to mCurrentCity, five results per page, and a bound
     * centred on the stored point with a radius argument of 0. The indicator is shown first, and
     * the shared listener hides it.
     */
    fun searchPOIAsync(pageNum: Int) {
        showSearching(true)
        val query = PoiSearch.Query("", "", mCurrentCity)
        query.pageSize = 5
        query.pageNum = pageNum
        query.extensions = "all"
        try {
            val poiSearch = PoiSearch(this, query)
            poiSearch.setBound(
                PoiSearch.SearchBound(
                    LatLonPoint(
                        mCurrentLat,
                        mCurrentLon
                    ),
                    0
                )
            )
            poiSearch.setOnPoiSearchListener(mOnPoiSearchListener)
            poiSearch.searchPOIAsyn()
        } catch (e: AMapException) {
            e.printStackTrace()
        }
    }
    /**
     * Keyword search: 15 per page and no bound, so only the city limits it. It does not show the
     * indicator, but it shares the listener with the nearby search, so whichever result arrives
     * last fills the list and the markers.
     */
    fun searchPOIAsync(query: String?, pageNum: Int) {
        PoiSearch.Query(query, "", mCurrentCity).apply {
            pageSize = 15
            this.pageNum = pageNum
            extensions = "all"
            try {
                val poiSearch = PoiSearch(this@ChooseLocationActivity, this)
                poiSearch.setOnPoiSearchListener(mOnPoiSearchListener)
                poiSearch.searchPOIAsyn()
            } catch (e: AMapException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * INVISIBLE, not GONE, keeps the layout steady while the name and address swap with the
     * searching text; apply reuses the same value for the address view.
     */
    fun showSearching(searching: Boolean) {
        mBinding.tvLocationName.visibility =
            when (searching) {
                true -> View.INVISIBLE
                false -> View.VISIBLE
            }.apply {
                mBinding.tvLocationAddress.visibility =
                    this
            }
        mBinding.tvSearching.visibility =
            when (searching) {
                true -> View.VISIBLE
                false -> View.INVISIBLE
            }
    }

    /**
     * An empty result hides the indicator but leaves the earlier list and markers in place.
     */
    fun showSearchResult(result: PoiResult) {
        showSearching(false)
        if (CollectionUtils.isEmpty(result.pois)) return
        mapChooseAdapter.setNewInstance(result.pois)
        addNearPoiToMap(result.pois)
    }
    /**
     * 搜索结束回调
     */
    private val mOnPoiSearchListener: PoiSearch.OnPoiSearchListener =
        object : PoiSearch.OnPoiSearchListener {
            override fun onPoiItemSearched(item: PoiItem, rCode: Int) {}
            override fun onPoiSearched(result: PoiResult, rCode: Int) {
                // On any result code other than success the searching indicator is hidden and the
                // list is left as it is.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) showSearchResult(result) else showSearching(false)
            }
        }
    /**
     * The location goes out twice, as the "map_location" extra for the result callback and as an
     * EventBus event for subscribers. Without a selection, finish runs with no result set, so the
     * caller gets Android's default RESULT_CANCELED.
     */
    private fun finishOnResult() {
        val poiItem = mPoiItem ?: return finish()
        val location = poiItem.toMapLocation()
        setResult(Activity.RESULT_OK, Intent().putExtra("map_location", location))
        EventBus.getDefault().post(EventMessage.JsGetMapLocation(location))
        finish()
    }

    /**
     * Markers from the latest result, kept so the next result can remove them before adding its
     * own.
     */
    var markers: ArrayList<Marker> = ArrayList()

    /**
     * Replaces the map's POI markers: the old ones are removed, then one is added per item, each
     * decoding the icon resource on its own. It relies on mAMap, which initView sets.
     */
    private fun addNearPoiToMap(poiItems: ArrayList<PoiItem>?) {
        if (markers.size > 0) {
            for (marker in markers) {
                marker.remove()
            }
            markers.clear()
        }
        if (poiItems != null) {
            for (item in poiItems) {
                val geoPoint = item.latLonPoint
                val kMinuteNearLocation = LatLng(geoPoint.latitude, geoPoint.longitude)
                val markerOptions = MarkerOptions()
                    .position(kMinuteNearLocation)
                    .icon(
                        BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(
                                resources,
                                R.mipmap.ic_near_location
                            )
                        )
                    )
                    .title("")
                val marker: Marker = mAMap!!.addMarker(markerOptions)
                markers.add(marker)
            }
        }
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        
    }

    /**
     * Each non-empty edit starts a fresh page-1 keyword search; clearing the field starts no
     * search and leaves the last results shown.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s!=null&&!TextUtils.isEmpty(s.toString()))
            searchPOIAsync(s.toString(),1)
    }

    companion object {
        const val INTENT_INPUT_SEARCH = "show"

        @JvmStatic
        fun startActivityForResult(
            activity: BaseActivity<*, *>,
            callback: BaseActivity.ActivityResultCallback?,
        ) {
            activity.startActivityForResult(Intent(activity, ChooseLocationActivity::class.java),callback)
        }

        @JvmStatic
        fun startActivityForResult(
            activity: BaseActivity<*, *>,
            callback: BaseActivity.ActivityResultCallback?,
            fromType:Int
        ) {
            // The type is stored after the launch call; it is read later, when the new activity
            // sets up its list.
            val intent = Intent(activity, ChooseLocationActivity::class.java)
            activity.startActivityForResult(intent,callback)
            setFromType2(fromType)
        }

        @JvmStatic
        fun startActivityForResult2(callback: LocationCallback) {
            // 回调参数未被使用
        }

        /**
         * Lives in the companion object, so it is shared by every instance and keeps its value
         * after this launch until setFromType2 is called again; the two-argument overload does not
         * reset it.
         */
        private var fromType:Int = -1
        fun getFromType():Int{
            return fromType
        }
        fun setFromType2(fromType:Int){
            this.fromType = fromType
        }
    }
}
