/*
 * Shows nearby parking stations in a draggable bottom sheet, loaded from the view model using the
 * filter bar's selections plus one longitude/latitude pair. getParkingData picks that pair: the
 * search point while LocationState.searching is set, a fresh location fix when both location
 * permissions are granted, or a fixed pair otherwise. It then asks setMapLocation for the paged
 * list and setAllMapLocation for the full map set. The observers set up in onRequestSuccess either
 * replace or extend the adapter, and react to entrance lookups started from a row's navigation
 * button. curItem carries the tapped row from that click to the entrance observer.
 */
package com.lorderen.app.donghu.ui.near

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.amap.api.maps.model.LatLng
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.adapter.NearParkingListAdapter
import com.lorderen.app.donghu.base.BaseFragment
import com.lorderen.app.donghu.databinding.FragmentNearParking2Binding
import com.lorderen.app.donghu.h5.H5Activity
import com.lorderen.app.donghu.h5.jsapi.utils.map.MapUtil
import com.lorderen.app.donghu.manager.NoScrollLinearLayoutManager
import com.lorderen.app.donghu.model.response.ParkingStationInfo
import com.lorderen.app.donghu.ui.main.viewmodel.NearViewModel
import com.lorderen.app.donghu.ui.near.behavior.AnchorBottomSheetBehavior
import com.lorderen.app.donghu.ui.near.model.NearFilterBean
import com.lorderen.app.donghu.utils.KtUtils
import com.lorderen.app.donghu.widget.EntranceBottomDialog
import com.lorderen.app.donghu.widget.filter.MapFilterBean
import com.lorderen.app.donghu.widget.filter.MapFilterRootBean
import com.lorderen.lib.mvvmhelper.ext.configure
import com.lorderen.lib.mvvmhelper.ext.setOnItemChildClick
import com.lorderen.lib.mvvmhelper.ext.setOnItemClick
import com.blankj.utilcode.util.CollectionUtils
import com.lorderen.trackbase.location.LocationCallback
import com.lorderen.trackbase.location.LocationState
import com.lorderen.trackbase.map.MapState
import com.lorderen.trackbase.permission.AmapLocator
import com.lorderen.trackbase.permission.PermissionRationaleInterceptor
import com.blankj.utilcode.util.PermissionUtils
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup

/**
 * Reloads through onLoadRetry when filters are confirmed and whenever the fragment becomes visible
 * again.
 */
class NearParkingFragment2 :
    BaseFragment<NearViewModel, FragmentNearParking2Binding>() {

    private val TAG = "NearParkingFragment"

    /**
     * Built on first access, which happens when initAdapter attaches it to the RecyclerView.
     */
    private val listAdapter: NearParkingListAdapter by lazy(NearParkingListAdapterFactory)

    /**
     * Stays null until initBehavior runs from initView, which is why the scroll listener calls it
     * with ?.
     */
    var anchorBottomSheetBehavior: AnchorBottomSheetBehavior<LinearLayout>? = null

    companion object{
        fun newInstance(): NearParkingFragment2 {
            return NearParkingFragment2()
        }
    }

    override fun lazyLoadData() {

    }

    override fun onEvent(data: Any?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        initAdapter()
        initFilterBar()
        initBehavior()

    }
    /**
     * Row whose navigation button was last tapped. The getEntrances observer reads its coordinates
     * and name when no entrances come back.
     */
    var curItem: ParkingStationInfo? = null


    var curMovePoi = -1
    var oldMovePoi = -1
    /**
     * 初始化适配器
     */
    private fun initAdapter() {

        val recyclerView = mBinding.rvStationList
        val linearLayoutManager = NoScrollLinearLayoutManager(mActivity)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.configure(ParkingListDividerStyle)
        recyclerView.setAdapter(listAdapter)

        // A row tap opens the H5 detail page for that station, passing parkId, distance and
        // baseParkType, plus the search text while a search is active.
        recyclerView.setOnItemClick(listAdapter) { adapter, _, position ->
            val parkingStationInfo = (adapter as NearParkingListAdapter).data[position]
            val parkId = parkingStationInfo.parkId
            val distance = parkingStationInfo.distance
            val baseParkType = parkingStationInfo.baseParkType.toString()
            var searchKey =""
            LocationState.let { mapHelper ->
                if (mapHelper.searching){
                    // Encoding keeps the search text from breaking the query string. For example,
                    // "A&B" becomes "A%26B", so the & is not read as a new parameter.
                    searchKey = "&searchKey=" +Uri.encode(mapHelper.searchText)

                }
            }
            // The %1$s, %2$s and %3$s placeholders are positional, so the three values fill the
            // slots in the order given.
            val pagePath = String.format("pages/parking/nearby/parkDetail?parkId=%1\$s&distance=%2\$s&baseParkType=%3\$s",parkId.toString(), distance.toString(), baseParkType) + searchKey
            H5Activity.launch(activity, "https://h5.parking.example/#/$pagePath")
        }
        // The child view id has to be registered before setOnItemChildClick, or taps on the
        // navigation button are not reported.
        listAdapter.addChildClickViewIds(R.id.ll_navigation)
        recyclerView.setOnItemChildClick(listAdapter) { adapter, view, position ->

            curItem = (adapter as NearParkingListAdapter).data[position]
            when(view.id){
                R.id.ll_navigation->{
                    val map = mutableMapOf<String, Any>()
                    map["parkId"] = curItem!!.parkId
                    // The result arrives through the getEntrances observer in onRequestSuccess,
                    // which relies on curItem set just above.
                    mViewModel.getEntrance(map)
                }
            }

        }

        // This view is shown whenever the adapter's data is empty, for example when the filters
        // exclude every station.
        listAdapter.setEmptyView(getListEmptyView())

        // 拖动时禁用刷新控件，结束1秒后恢复
        mBinding.refreshLayout.setOnMultiListener(object : com.scwang.smart.refresh.layout.simple.SimpleMultiListener() {
            // While the header animation runs, the layout is disabled so a second pull cannot
            // start.
            override fun onHeaderStartAnimator(
                component: com.scwang.smart.refresh.layout.api.RefreshHeader?,
                height: Int,
                extendHeight: Int
            ) {
                super.onHeaderStartAnimator(component, height, extendHeight)
                mBinding.refreshLayout.isEnabled = false
            }

            // The layout stays disabled, then postDelayed turns it back on 1000 ms after the
            // header finishes.
            override fun onHeaderFinish(component: com.scwang.smart.refresh.layout.api.RefreshHeader?, success: Boolean) {
                mBinding.refreshLayout.isEnabled = false
                mBinding.refreshLayout.postDelayed(
                    { mBinding.refreshLayout.isEnabled = true },
                    1000
                )
            }
        })
        // With pull-down refresh off, loading from this layout happens only through load-more at
        // the bottom of the list.
        mBinding.refreshLayout.setEnableRefresh(false) //在这里禁用下拉刷新
        // Load-more differs by mode. While searching it reloads both the list (loading = true) and
        // the map set from the search point. Otherwise it takes a new location fix and reloads
        // only the list, with loading = false.
        mBinding.refreshLayout.setOnLoadMoreListener {
            if (LocationState.searching) {
                val lng = LocationState.searchLatLng
                setMapLocation(
                    lng?.longitude.toString(),
                    lng?.latitude.toString(),
                    true
                )

                setAllMapLocation(
                    lng?.longitude.toString(),
                    lng?.latitude.toString(),
                )
            }else{
                // The scene value -1 is handed unchanged to AmapLocator, the same as in
                // getParkingData.
                getMapLocation({ lng ->
                    lng?.apply {
                        setMapLocation(
                            lng.longitude.toString(),
                            lng.latitude.toString(),
                            false
                        )
                    }
                }, -1)
            }
        }
        // Lets up to 1000 off-screen rows stay bound instead of being rebound as the outer
        // NestedScrollView moves them in and out of view.
        recyclerView.setItemViewCacheSize(1000)
    }

    /**
     * 初始化底部面板：列表滚动到顶部时才允许拖动
     */
    private fun initBehavior() {
        // Picks up the AnchorBottomSheetBehavior attached to the bottomSheet layout's params, so
        // that layout must declare this behavior.
        anchorBottomSheetBehavior = AnchorBottomSheetBehavior.from(mBinding.bottomSheet);
       // Dragging the sheet is allowed only while the scroll view sits at scrollY 0. Further down,
       // the gesture scrolls the content instead of moving the sheet.
       mBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            anchorBottomSheetBehavior?.setAllowUserDragging(scrollY==0)
        })
    }

    /**
     * 筛选
     */
    private fun initFilterBar() {
        // This tag has to match the key given to KtUtils.restoreFilterState below, so saved
        // selections are read back under the same name.
        mBinding.filterBar.setPREFERENCE_TAG("near_parking")
        val sortList = mutableListOf<NearFilterBean>()
        // The third argument is the value sent under "sortType". "03" starts selected, so it is
        // the default sort.
        sortList.add(NearFilterBean("综合排序", true, "03"))
        sortList.add(NearFilterBean("距离最近", false, "01"))
        sortList.add(NearFilterBean("余位最多", false, "02"))
        mBinding.filterBar.setNearFilters("sortType",sortList)
        val mapFilterData = mutableListOf<MapFilterRootBean>()
        val queryDistanceFilterBean = MapFilterRootBean()
        queryDistanceFilterBean.key = "queryDistance"
        queryDistanceFilterBean.isMulti = false
        queryDistanceFilterBean.title = "目标范围"
        val queryDistanceItemBeans = mutableListOf<MapFilterBean>()
        // The values are distances in metres as strings. setAllMapLocation passes the chosen one
        // through MapState.resolveRadius before sending it.
        queryDistanceItemBeans.add(MapFilterBean("不限", true, "-1"))
        queryDistanceItemBeans.add(MapFilterBean("3km以内", false, "3000"))
        queryDistanceItemBeans.add(MapFilterBean("5km以内", false, "5000"))
        queryDistanceItemBeans.add(MapFilterBean("10km以内", false, "10000"))
        queryDistanceItemBeans.add(MapFilterBean("20km以内", false, "20000"))
        queryDistanceItemBeans.add(MapFilterBean("40km以内", false, "40000"))
        queryDistanceFilterBean.items = queryDistanceItemBeans
        mapFilterData.add(queryDistanceFilterBean)



        val spaceStatusFilterBean = MapFilterRootBean()
        spaceStatusFilterBean.key = "spaceStatus"
        spaceStatusFilterBean.isMulti = false
        spaceStatusFilterBean.title = "余位状态"
        val spaceStatusItemBeans = mutableListOf<MapFilterBean>()
        spaceStatusItemBeans.add(MapFilterBean("不限", true, ""))
        spaceStatusItemBeans.add(MapFilterBean("空闲", false, "02"))
        spaceStatusItemBeans.add(MapFilterBean("拥挤", false, "01"))
        spaceStatusItemBeans.add(MapFilterBean("爆满", false, "00"))
        spaceStatusFilterBean.items = spaceStatusItemBeans
        mapFilterData.add(spaceStatusFilterBean)

        val parkTypeFilterBean = MapFilterRootBean()

        parkTypeFilterBean.key = "parkType"
        parkTypeFilterBean.isMulti = false
        parkTypeFilterBean.title = "车场类型"
        val parkTypeItemBeans = mutableListOf<MapFilterBean>()
        parkTypeItemBeans.add(MapFilterBean("不限", true, ""))
        parkTypeItemBeans.add(MapFilterBean("道路泊位", false, "05"))
        parkTypeItemBeans.add(MapFilterBean("地面泊位", false, "00"))
        parkTypeItemBeans.add(MapFilterBean("地库泊位", false, "01"))
        parkTypeItemBeans.add(MapFilterBean("立体车库", false, "02"))
        parkTypeItemBeans.add(MapFilterBean("机械车库", false, "03"))
        parkTypeFilterBean.items = parkTypeItemBeans
        mapFilterData.add(parkTypeFilterBean)

        val charge = MapFilterRootBean()
        charge.key = "canCharge"
        charge.isMulti = false
        charge.title = "充电资源"
        val chargeItemBeans = mutableListOf<MapFilterBean>()
        chargeItemBeans.add(MapFilterBean("不限", true, ""))
        chargeItemBeans.add(MapFilterBean("有充电", false, "1"))
        charge.items = chargeItemBeans
        mapFilterData.add(charge)

        val reservation = MapFilterRootBean()
        reservation.key = "reservation"
        reservation.isMulti = false
        reservation.title = "可预约"
        val reservationItemBeans = mutableListOf<MapFilterBean>()
        reservationItemBeans.add(MapFilterBean("不限", true, ""))
        reservationItemBeans.add(MapFilterBean("可预约", false, "01"))

        reservation.items = reservationItemBeans
        mapFilterData.add(reservation)


        val stagger = MapFilterRootBean()
        stagger.key = "stagger"
        stagger.isMulti = false
        stagger.title = "开放时间"
        val staggerItemBeans = mutableListOf<MapFilterBean>()
        staggerItemBeans.add(MapFilterBean("不限", true, ""))
        staggerItemBeans.add(MapFilterBean("错峰共享", false, "1"))

        stagger.items = staggerItemBeans
        mapFilterData.add(stagger)

        val operationType = MapFilterRootBean()
        operationType.key = "operationType"
        operationType.isMulti = false
        operationType.title = "运营类型"
        val operationTypeItemBeans = mutableListOf<MapFilterBean>()
        operationTypeItemBeans.add(MapFilterBean("不限", true, ""))
        operationTypeItemBeans.add(MapFilterBean("自营车场", false, "1"))
        operationTypeItemBeans.add(MapFilterBean("社会车场", false, "2"))

        operationType.items = operationTypeItemBeans
        mapFilterData.add(operationType)

        // Restoring before setData means the bar shows the saved selections rather than the
        // defaults marked true above.
        KtUtils.restoreFilterState("near_parking",mapFilterData)
        mBinding.filterBar.setData(mapFilterData)
        // Confirming a filter change reloads both the list and the map set through onLoadRetry,
        // then getParkingData.
        mBinding.filterBar.setConfirmListener { onLoadRetry() }
    }


    override fun onLoadRetry() {
        getParkingData()
    }

    override fun onRequestSuccess() {
        // Every emitted list hides the loading overlay that setMapLocation may have shown,
        // including a null emission.
        mViewModel.getNearParkingStations.observe(this) {
            mBinding.rlLoadingView.visibility = View.GONE
            if (it != null){
                // isRefreshParking chooses between replacing the list and appending a page. A
                // replace also scrolls back to the top, so a new query starts at its first
                // station.
                if (mViewModel.isRefreshParking) {
                    listAdapter.setNewInstance(it.toMutableList())
                    mBinding.scrollView.scrollTo(0,0)
                } else {
                    listAdapter.addData(it)
                    listAdapter.notifyDataSetChanged()
                }
                // Ends the load-more spinner started by setOnLoadMoreListener. A null list skips
                // this call.
                mBinding.refreshLayout.finishLoadMore()
                // After the content changes, the behavior is told to look up its scrolling child
                // again so sheet dragging follows the new list.
                AnchorBottomSheetBehavior.from( mBinding.bottomSheet ).invalidateScrollingChild()
            }

        }
        // The full station set for the map is not shown here. Each emission is forwarded to
        // ParkingStationsEventPoster.invoke.
        mViewModel.getAllNearParkingStations.observe(this, ParkingStationsEventPoster::invoke)
        mViewModel.getEntrances.observe(this) {
            // A non-empty entrance list opens the entrance dialog. An empty or null one falls back
            // to map navigation to curItem's own coordinates and name.
            if (CollectionUtils.isNotEmpty(it)) {
                XPopup.Builder(context)
                    .hasShadowBg(true)
                    .moveUpToKeyboard(false)
                    .isViewMode(true)
                    .isDestroyOnDismiss(true).asCustom(EntranceBottomDialog(requireContext(),it)).show()
            }else{
                MapUtil.showMapListNavi(
                    curItem?.latitude?.toDouble()!!,
                    curItem?.longitude?.toDouble()!!,
                    curItem?.parkName
                )
            }

        }
    }

    /**
     * Inflated with no parent; the adapter attaches it when it shows the empty state.
     */
    fun getListEmptyView(): View {
        val emptyView: View =
            LayoutInflater.from(baseAct).inflate(R.layout.layout_list_empty_view, null)
        val tvTitle = emptyView.findViewById<View>(R.id.tv_title) as TextView
        tvTitle.text = "附近无车场信息"
        val tvMsg = emptyView.findViewById<View>(R.id.tv_msg) as TextView
        tvMsg.text = "尝试增加筛选范围"
        return emptyView
    }
    /**
     * Requests both location permissions. AmapLocator handles the result and passes the resulting
     * position to callback, which can be null.
     */
    fun getMapLocation(callback: LocationCallback?, scene: Int) {
        XXPermissions.with(baseAct)
            .permission("android.permission.ACCESS_COARSE_LOCATION")
            .permission("android.permission.ACCESS_FINE_LOCATION")
            .interceptor(PermissionRationaleInterceptor())
            .request(AmapLocator(baseAct, scene, callback))
    }


    /**
     * Builds the request for the map's full station set. It converts queryDistance through
     * resolveRadius and adds scaleDistance when MapState holds a non-empty radius value. Any
     * exception in that step is swallowed, and the map is sent with whatever was already written.
     * It also records the point as MapState.lastPoint and sets isCluster from the current zoom.
     */
    fun setAllMapLocation(lon: String,lat: String){
        var filterData = getFilterData()
        try {
            filterData?.apply {
                val distance = MapState.getInstance().resolveRadius(this["queryDistance"].toString())
                this["queryDistance"] = distance
            }
            if ( MapState.getInstance().getRadiusValue().orEmpty().isNotEmpty()){
                filterData?.apply {
                    this["scaleDistance"] =  MapState.getInstance().getRadiusValue()
                }
            }

        } catch (e: Exception) {
        }
        // LatLng takes latitude first, so the arguments are swapped relative to this method's
        // (lon, lat) order.
        MapState.getInstance().lastPoint = LatLng(lat.toDouble(),lon.toDouble())
        filterData?.apply {
            this["isCluster"] =  MapState.getInstance().isLowZoom()
        }
        // The filter map is changed in place and then passed on. If getFilterData returns null,
        // null is sent.
        mViewModel.getNearParkingAllStations( filterData?.apply {
            this["longitude"] =  lon
            this["latitude"] =  lat
        })
    }
    /**
     * When loading is true, it shows the overlay with the animated loading GIF before the request.
     * The getNearParkingStations observer hides it again, and the same flag is passed to the view
     * model.
     */
    fun setMapLocation(lon: String,lat: String,loading:Boolean){
        if (loading){
            mBinding.rlLoadingView.visibility = View.VISIBLE
            com.bumptech.glide.Glide.with(mActivity)
                .load(R.drawable.common_loading_gif)
                .format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888)
                .into(mBinding.ivLoading)
        }
        val filterData = getFilterData()
        mViewModel.getNearParkingStations(filterData?.apply {
            this["longitude"] =  lon
            this["latitude"] =  lat
        },loading)
    }

    /**
     * Chooses the query point and starts both the list and map-set requests from it, as laid out
     * in the overview.
     */
    fun getParkingData() {
        if (PermissionUtils.isGranted(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
        )) {

            if (LocationState.searching) {
                val lng = LocationState.searchLatLng
                setMapLocation(
                    lng?.longitude.toString(),
                    lng?.latitude.toString(),
                    true
                )

                setAllMapLocation(
                    lng?.longitude.toString(),
                    lng?.latitude.toString(),
                )
            }else{
                getMapLocation({ lng ->
                    lng?.apply {

                        setMapLocation(
                            lng.longitude.toString(),
                            lng.latitude.toString(),
                            true
                        )
                        setAllMapLocation(
                            lng.longitude.toString(),
                            lng.latitude.toString(),
                        )
                        // The fix is stored as myLatLng only after both requests have been issued.
                        LocationState.myLatLng = LatLng(lng.latitude, lng.longitude)
                    }
                }, -1)
            }
        } else {
            // Without location permission, one fixed longitude/latitude pair feeds both requests
            // and becomes myLatLng.
            setMapLocation("114.497102","30.49107",true)
            setAllMapLocation(
                "114.497102",
                "30.49107",
            )
            // The same fixed pair again, with latitude first here because LatLng's constructor
            // takes (latitude, longitude).
            LocationState.myLatLng = LatLng("30.49107".toDouble(),"114.497102".toDouble())
        }
    }

    /**
     * Returns the filter bar's current selections. Callers add longitude, latitude and other keys
     * to this map directly.
     */
    fun  getFilterData(): MutableMap<String,Any>? {
        return mBinding.filterBar.getSelectedFilter()
    }

    /**
     * Each time the fragment becomes visible again, it reloads with the current filters and
     * location.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            onLoadRetry()
        }
    }

    override fun onBindViewClick() {

    }


}
