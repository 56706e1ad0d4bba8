/*
 * Shows nearby charging stations in a list inside an anchored bottom sheet, and fetches them by
 * position and the filters the user has chosen. initView wires the list, the filter bar and the
 * sheet behavior. onLoadRetry, run when the fragment is shown again or filters are confirmed,
 * calls getStationData. getStationData picks coordinates from the cached LocationState, a fresh
 * location request, or a fixed default when permission is missing. It then calls setMapLocation
 * for the paged list and setAllMapLocation for the full station set. onRequestSuccess observes the
 * view model's results: list pages fill the adapter, the full set goes out on EventBus, and filter
 * options feed the filter bar.
 */
package com.lorderen.app.donghu.ui.near

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.amap.api.maps.model.LatLng
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.adapter.NearChargeListAdapter
import com.lorderen.app.donghu.base.BaseFragment
import com.lorderen.app.donghu.databinding.FragmentNearCharge2Binding
import com.lorderen.app.donghu.h5.H5Activity
import com.lorderen.app.donghu.h5.jsapi.utils.map.MapUtil
import com.lorderen.app.donghu.model.response.ChargeStationInfo
import com.lorderen.app.donghu.ui.main.viewmodel.NearViewModel
import com.lorderen.app.donghu.ui.near.behavior.AnchorBottomSheetBehavior
import com.lorderen.app.donghu.ui.near.model.NearFilterBean
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.lib.mvvmhelper.ext.colorOf
import com.lorderen.lib.mvvmhelper.ext.divider
import com.lorderen.lib.mvvmhelper.ext.onItemChildClick
import com.lorderen.lib.mvvmhelper.ext.onItemClick
import com.lorderen.lib.mvvmhelper.ext.vertical
import com.lorderen.lib.mvvmhelper.util.decoration.DividerOrientation
import com.blankj.utilcode.util.CollectionUtils
import com.lorderen.trackbase.map.MapZoomConfig
import com.bumptech.glide.load.DecodeFormat
import org.greenrobot.eventbus.EventBus
import com.bumptech.glide.Glide
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.lorderen.trackbase.location.LocationCallback
import com.lorderen.trackbase.location.LocationState
import com.lorderen.trackbase.permission.AmapLocator
import com.lorderen.trackbase.permission.PermissionRationaleInterceptor
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.PermissionUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

/**
 * Extends BaseFragment, whose initView, onRequestSuccess and onLoadRetry hooks drive setup, result
 * observation and reloading here.
 */
class NearChargeFragment2 : BaseFragment<NearViewModel, FragmentNearCharge2Binding>() {

    companion object {
        fun newInstance(): NearChargeFragment2 {
            return NearChargeFragment2()
        }
    }

    /**
     * Null until initBehavior runs, so the scroll listener reaches it with a safe call.
     */
    var anchorBottomSheetBehavior: AnchorBottomSheetBehavior<LinearLayout>? = null

    private val TAG = "NearChargeFragment"

    private val listAdapter by lazy { NearChargeListAdapter() }

    var curMovePoi = -1
    var oldMovePoi = -1

    /**
     * Must run after the binding exists, since every view it touches comes from mBinding.
     */
    private fun initAdapter() {

        val rvStationList = mBinding.rvStationList
        rvStationList.vertical()
        rvStationList.divider {
            setColor(colorOf(R.color.transparent))
            setDivider(SizeUtils.dp2px(8f))
            setIncludeVisible(false)
            orientation = DividerOrientation.VERTICAL
        }
        rvStationList.adapter = listAdapter
        // A row tap opens the station detail page in H5Activity, with the tapped station's
        // stationId added as a query parameter.
        rvStationList.onItemClick(listAdapter) { adapter, view, position ->
            val station = (adapter as NearChargeListAdapter).data[position] as ChargeStationInfo
            val stationId = station.stationId
            H5Activity.launch(activity, "https://portal.example/#/pages/nearby/station-detail/index?stationId=$stationId")
        }
        // Only ids registered here fire onItemChildClick, so the navigation button must be added
        // before the child-click handler can react to it.
        listAdapter.addChildClickViewIds(R.id.ll_navigation)
        rvStationList.onItemChildClick(listAdapter) { adapter, view, position ->
            val station = (adapter as NearChargeListAdapter).data[position] as ChargeStationInfo
            val mLat = station.lat
            val mLng = station.lon
            when (view.id) {
                R.id.ll_navigation -> MapUtil.showMapListNavi(mLat, mLng, station.stationName)
            }
        }

        // Shown by the adapter whenever its data list is empty, for example after a filter matches
        // no stations.
        listAdapter.setEmptyView(getListEmptyView())

        // Keeps the layout disabled while the header animates, and turns it back on one second
        // after the header finishes, so a new pull cannot start mid-animation.
        mBinding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onHeaderStartAnimator(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {
                super.onHeaderStartAnimator(header, headerHeight, maxDragHeight)
                mBinding.refreshLayout.setEnabled(false)
            }

            override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {
                mBinding.refreshLayout.setEnabled(false)
                // Re-enable the layout one second after the animation finishes
                mBinding.refreshLayout.postDelayed({
                    mBinding.refreshLayout.setEnabled(true)
                }, 1000)
            }
        })
        // Pull-to-refresh is off, so only the load-more footer triggers requests from this layout.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.run {
            // With a cached position, load-more requests the next list page with the overlay and
            // also reloads the full set. Without one, it asks for a location first and then
            // requests only the list, with isLoading false.
            setOnLoadMoreListener {
                if (LocationState.hasLocation()) {
                    val lng = LocationState.myLatLng
                    setMapLocation(
                        java.lang.String.valueOf(lng?.longitude),
                        java.lang.String.valueOf(lng?.latitude),
                        isLoading = true
                    )
                    setAllMapLocation(
                        java.lang.String.valueOf(lng?.longitude),
                        java.lang.String.valueOf(lng?.latitude)
                    )
                } else {
                    getMapLocation({ location ->
                        location?.apply {
                            setMapLocation(java.lang.String.valueOf(longitude), java.lang.String.valueOf(latitude), isLoading = false)
                        }
                    }, -1)
                }

            }
        }

        // A large view cache keeps inflated rows around instead of rebinding them while the sheet
        // scrolls.
        rvStationList.setItemViewCacheSize(1000)

    }

    private fun initBehavior() {
        // Dragging the sheet is allowed only while the inner scroll view is at its top. At scrollY
        // 0 the sheet moves; at scrollY 120 the content scrolls instead.
        anchorBottomSheetBehavior = AnchorBottomSheetBehavior.from(mBinding.bottomSheet)

        mBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            anchorBottomSheetBehavior?.setAllowUserDragging(scrollY == 0)
        })
    }

    private fun initFilterBar() {
        // Filter options use the key "sortType" with codes "01", "02" and "03", and the first one
        // starts selected.
        mBinding.filterBar.setPREFERENCE_TAG("near_charge")
        val filterTitleList = arrayListOf<NearFilterBean>()
        filterTitleList.add(NearFilterBean("距离较近", true, "01"))
        filterTitleList.add(NearFilterBean("空闲较多", false, "02"))
        filterTitleList.add(NearFilterBean("价格较低", false, "03"))
        mBinding.filterBar.setNearFilters("sortType", filterTitleList)
        // Confirming a filter reloads through onLoadRetry, so both station requests pick up the
        // new selection from getFilterData.
        mBinding.filterBar.setConfirmListener {
            onLoadRetry()
        }
    }

    fun getListEmptyView(): View {
        // Inflated with a null parent, so the root's layout params are not applied until the
        // adapter attaches it.
        val view = LayoutInflater.from(baseAct).inflate(R.layout.layout_list_empty_view, null)
        val textView = view.findViewById<TextView>(R.id.tv_title)
        textView.text = "附近无充电桩信息"
        val messageView = view.findViewById<TextView>(R.id.tv_msg)
        messageView.text = "尝试增加筛选范围"
        return view
    }

    /**
     * The locator is the callback of the permission request, so it receives the grant result and
     * then reports a position to callback; flag is handed to it unchanged.
     */
    fun getMapLocation(callback : LocationCallback?, flag : Int) {
        val locator = AmapLocator(
            baseAct, flag,
            callback
        )
        XXPermissions.with(baseAct)
            .permission(Permission.ACCESS_COARSE_LOCATION)
            .permission(Permission.ACCESS_FINE_LOCATION)
            .interceptor(PermissionRationaleInterceptor())
            .request(locator)
    }

    /**
     * Requires both coarse and fine location to count as granted; if either is missing, the fixed
     * default coordinates are used.
     */
    fun getStationData() {
        if(PermissionUtils.isGranted(
                Permission.ACCESS_COARSE_LOCATION,
                Permission.ACCESS_FINE_LOCATION
            )) {
            if (LocationState.hasLocation()) {
                val lng = LocationState.myLatLng
                setMapLocation(
                    java.lang.String.valueOf(lng?.longitude),
                    java.lang.String.valueOf(lng?.latitude),
                    isLoading = true
                )
                setAllMapLocation(
                    java.lang.String.valueOf(lng?.longitude),
                    java.lang.String.valueOf(lng?.latitude)
                )
            } else {
                // No location is cached yet, so a new fix is requested; a null location from the
                // callback sends no request at all.
                getMapLocation({ location ->
                    location?.apply {

                        setMapLocation(java.lang.String.valueOf(longitude), java.lang.String.valueOf(latitude), isLoading = true)


                        setAllMapLocation(java.lang.String.valueOf(longitude), java.lang.String.valueOf(latitude))
                        // Cache the fresh fix so the next call takes the LocationState.hasLocation()
                        // branch and skips another location request.
                        LocationState.myLatLng = LatLng(latitude, longitude)
                    }
                }, -1)
            }
        } else {
            // Fall back to a fixed default position without location permission
            setMapLocation("114.497102", "30.49107", true)
            setAllMapLocation("114.497102", "30.49107")
        }
    }

    override fun onEvent(event: Any?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        initAdapter()
        initFilterBar()
        initBehavior()
    }

    /**
     * Rewrites the filter's "distance" through MapZoomConfig.resolveRadius, adds "scaleDistance"
     * when a radius value is set, and sets "isCluster" from the zoom state before requesting every
     * station. Any exception while adjusting the radius is swallowed, so the request still goes
     * out with whatever was already set.
     */
    fun setAllMapLocation(lon: String, lat: String) {
        val params = getFilterData()
        try {
            params?.apply {
                val cd = MapZoomConfig.getInstance()
                    .resolveRadius(get("distance").toString())
                put("distance", cd)
            }
            if (MapZoomConfig.getInstance().getRadiusValue().isNotEmpty()) {
                params?.apply {
                    val cd = MapZoomConfig.getInstance().getRadiusValue()
                    put("scaleDistance", cd)
                }
            }
        } catch (e: Exception) {
        }
        // LatLng takes latitude first, while this method receives longitude first, so the
        // arguments are swapped here on purpose.
        MapZoomConfig.getInstance().lastPoint = LatLng(lat.toDouble(), lon.toDouble())
        params?.put("isCluster", MapZoomConfig.getInstance().isLowZoom())
        // Coordinates are added last, so they overwrite any "lon" or "lat" already present in the
        // filter map.
        mViewModel.getAllNearChargeStations(params.apply {
            this?.put("lon", lon)
            this?.put("lat", lat)
        })
    }

    /**
     * When isLoading is true, it shows the overlay with the loading GIF; the list observer in
     * onRequestSuccess hides it again. isLoading is also passed on to the view model request.
     */
    fun setMapLocation(lon: String, lat: String, isLoading: Boolean) {
        if (isLoading) {
            mBinding.rlLoadingView.visibility = View.VISIBLE
            Glide.with(mActivity).load(R.drawable.common_loading_gif)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .into(mBinding.ivLoading)
        }


        val params = getFilterData()
        mViewModel.getNearChargeStations(params.apply {
            this?.put("lon", lon)
            this?.put("lat", lat)
        }, isLoading)
    }

    /**
     * May be null, which is why every caller writes into it with safe calls.
     */
    fun getFilterData() = mBinding.filterBar.selectedFilter






    override fun lazyLoadData() {

    }

    override fun onRequestSuccess() {
        // Observers use the fragment as lifecycle owner, so they stop receiving results once it is
        // destroyed.
        mViewModel.getNearChargeStations.observe(this) {
            // The overlay is hidden on every emission, including null ones, so a failed page does
            // not leave it showing.
            mBinding.rlLoadingView.visibility = View.GONE
            it?.apply {
                // isRefreshCharge from the view model picks the case: a refresh replaces the data
                // and scrolls back to the top, while any other result is added after the current
                // rows.
                if (mViewModel.isRefreshCharge) {
                    listAdapter.setNewInstance(it.toMutableList())
                    mBinding.scrollView.scrollTo(0, 0)
                } else {
                    listAdapter.addData(it)
                    listAdapter.notifyDataSetChanged()
                }
                // Ends the load-more footer state only when a non-null page arrives.
                mBinding.refreshLayout.finishLoadMore()
                AnchorBottomSheetBehavior.from(mBinding.bottomSheet).invalidateScrollingChild()
            }
        }

        mViewModel.getAllNearChargeStations.observe(this) {
            it?.apply {
                // The full station set is published as EventMessage.UpdateChargeStations for other
                // EventBus subscribers.
                EventBus.getDefault().post(EventMessage.UpdateChargeStations(it))
            }
        }

        mViewModel.filterData.observe(this) {
            it?.apply {
                mBinding.filterBar.setData(it)
            }
        }

    }

    override fun onBindViewClick() {

    }


    fun getStationMarkerData() {

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Coming back into view reloads the stations with the current position and filters.
        if (!hidden) {
            onLoadRetry()
        }
    }

    override fun onLoadRetry() {

        getStationData()
        // Filter options are fetched only while none are loaded, but station data reloads on every
        // retry.
        if (CollectionUtils.isEmpty(mViewModel.filterData.value)) {
            mViewModel.getChargeFilter()
        }
    }


}
