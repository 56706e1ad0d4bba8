/*
 * Shows nearby parking stations in a list inside a draggable panel, with a sort-and-filter bar
 * above it. Loading starts in lazyLoadData, on retry, or when the filter bar is confirmed, and
 * always goes through getParkingData. That method takes the device location, or a fixed point when
 * permission is missing, and adds it to the current filter map. It then asks NearViewModel for one
 * page of stations and for the full set. Observers set in onRequestSuccess replace or append the
 * page in the adapter and post the full set on EventBus. Scrolling to the end requests more rows,
 * and MoveParkingListPosition events from EventBus highlight a station, scroll to it and post
 * ShowParkingDetail.
 */
package com.lorderen.app.donghu.ui.near

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.adapter.NearParkingListAdapter
import com.lorderen.app.donghu.base.BaseFragment
import com.lorderen.app.donghu.databinding.FragmentNearParkingBinding
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.h5.H5Activity
import com.lorderen.app.donghu.h5.jsapi.utils.map.MapUtil
import com.lorderen.app.donghu.model.response.ParkingStationInfo
import com.lorderen.app.donghu.ui.main.viewmodel.NearViewModel
import com.lorderen.app.donghu.ui.near.model.NearFilterBean
import com.lorderen.app.donghu.widget.filter.MapFilterBean
import com.lorderen.app.donghu.widget.filter.MapFilterRootBean
import com.lorderen.lib.amap.bean.MapLocation
import com.lorderen.lib.mvvmhelper.ext.divider
import com.lorderen.lib.mvvmhelper.ext.getColorExt
import com.lorderen.lib.mvvmhelper.ext.itemChildClick
import com.lorderen.lib.mvvmhelper.ext.itemClick
import com.lorderen.lib.mvvmhelper.ext.setOnClickListener
import com.lorderen.lib.mvvmhelper.ext.vertical
import com.lorderen.lib.mvvmhelper.util.decoration.DividerOrientation
import com.blankj.utilcode.util.CollectionUtils
import com.lorderen.trackbase.density.DensityUtil
import org.greenrobot.eventbus.EventBus
import com.lorderen.trackbase.location.LocationCallback
import com.lorderen.trackbase.permission.AmapLocator
import com.lorderen.trackbase.permission.PermissionRationaleInterceptor
import com.lorderen.trackbase.userlocation.UserLocationStore
import com.blankj.utilcode.util.PermissionUtils
import com.hjq.permissions.XXPermissions

class NearParkingFragment : BaseFragment<NearViewModel, FragmentNearParkingBinding>() {

    /**
     * Created on first use, so the same adapter instance backs the list, the empty view and the
     * selection state changed by moveListPosition.
     */
    private val listAdapter: NearParkingListAdapter by lazy { NearParkingListAdapter() }
    /**
     * Index of the highlighted row, or -1 while no row has been matched; oldMovePoi keeps the
     * index highlighted before it so the highlight can be cleared.
     */
    var curMovePoi = -1
    var oldMovePoi = -1
    companion object {
        fun create() = NearParkingFragment()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initAdapter()
        initFilterBar()
    }

    private fun initAdapter() {
        // Rows are separated by a transparent 8dp gap, so the divider adds spacing and draws no
        // visible line.
        mBinding.rvStationList.vertical()
            .divider {
                color =
                    getColorExt(R.color.transparent)
                setDivider(DensityUtil.dp2px(8))
                includeVisible = false
                orientation = DividerOrientation.VERTICAL
            }
            .setAdapter(listAdapter)
        // A tap on a row opens the H5 detail page; the station's parkId, distance and baseParkType
        // fill the positional placeholders %1$s, %2$s and %3$s in that order.
        mBinding.rvStationList.itemClick(listAdapter) { adapter, _, position ->
            val stationInfo = adapter.data[position] as ParkingStationInfo
            val parkId = stationInfo.parkId
            val distance = stationInfo.distance
            var baseParkType = stationInfo.baseParkType.toString()
            val path = "pages/parking/nearby/parkDetail?parkId=%1\$s&distance=%2\$s&baseParkType=%3\$s"
            val format = String.format(
                path,
                parkId,
                distance,
                baseParkType
            )
            H5Activity.launch(getActivity(), "https://h5.example/#/" + format)
        }
        //注册子view的点击
        listAdapter.addChildClickViewIds(R.id.ll_navigation)
        //注册子view的点击事件
        mBinding.rvStationList.itemChildClick(listAdapter) { adapter, view, position ->
            val stationInfo = adapter.data[position] as ParkingStationInfo

            // The coordinates are read before the view id is checked, so they are converted for
            // every registered child click, which is only ll_navigation here.
            val latitude = stationInfo.latitude.toDouble()
            val longitude = stationInfo.longitude.toDouble()
            when (view.id) {
                R.id.ll_navigation -> {
                    MapUtil.showMapListNavi(latitude, longitude, stationInfo.parkName)
                }
            }
        }
        // Shown by the adapter when its data is empty, for example after a filter returns no
        // stations.
        listAdapter.setEmptyView(getListEmptyView())

        val rv = mBinding.rvStationList
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(r: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(r, dx, dy)
                val layoutMgr = r.layoutManager
                if (layoutMgr is LinearLayoutManager) {
                    val linearMgr = layoutMgr
                    val itemCount = linearMgr.itemCount
                    val position =
                        linearMgr.findLastVisibleItemPosition()
                    // canScrollVertically(1) is false once the list cannot move further down,
                    // which is treated as reaching the bottom.
                    if (!r.canScrollVertically(1) && itemCount > position) {
                        // Another page is requested only when rows are already loaded and
                        // isDownParking() is false; passing false to setMapLocation tells the view
                        // model not to clear the list, so the observer appends the new rows.
                        if (CollectionUtils.isNotEmpty(listAdapter.data) && !mViewModel.isDownParking()) {
                            //滑动到底部
                            getMapLocation({ mapPoint: MapLocation? ->
                                mapPoint?.let {
                                    setMapLocation(
                                        it.mapX.toString(), it.mapY.toString(), false
                                    )
                                }
                            }, -1)
                        }
                    }
                }
            }
        })
    }

    private fun initFilterBar() {
        // The third value of each bean is its code, and the true flag marks the option selected at
        // start: here "综合排序" with code 03.
        val sortFilterList = ArrayList<NearFilterBean>()
        sortFilterList.add(NearFilterBean("综合排序", true, "03"))
        sortFilterList.add(NearFilterBean("距离最近", false, "01"))
        sortFilterList.add(NearFilterBean("余位最多", false, "02"))
        mBinding.filterBar.setSortData("sortType", sortFilterList)

        val filterList = ArrayList<MapFilterRootBean>()

        val queryDistance = MapFilterRootBean()
        // The key names the filter group when the filter bar stores its selection. The groups
        // below each allow one choice, and each starts with an "all" option whose value is an
        // empty string. "目标范围" starts at -1 ("不限"), and its other values are the kilometre labels
        // in metres, e.g. "5km以内" is 5000.
        queryDistance.key = "queryDistance"
        queryDistance.isMulti = false
        queryDistance.title = "目标范围"
        val queryDistanceList = ArrayList<MapFilterBean>()
        queryDistanceList.add(MapFilterBean("不限", true, "-1"))
        queryDistanceList.add(MapFilterBean("3km以内", false, "3000"))
        queryDistanceList.add(MapFilterBean("5km以内", false, "5000"))
        queryDistanceList.add(MapFilterBean("10km以内", false, "10000"))
        queryDistanceList.add(MapFilterBean("20km以内", false, "20000"))
        queryDistanceList.add(MapFilterBean("40km以内", false, "40000"))
        queryDistance.items = queryDistanceList
        filterList.add(queryDistance)

        val remainPlate = MapFilterRootBean()
        remainPlate.key = "remainPlate"
        remainPlate.isMulti = false
        remainPlate.title = "余位资源"
        val remainPlateList = ArrayList<MapFilterBean>()
        remainPlateList.add(MapFilterBean("全部", true, ""))
        remainPlateList.add(MapFilterBean("余位较多", false, "1"))
        remainPlate.items = remainPlateList
        filterList.add(remainPlate)

        val parkType = MapFilterRootBean()
        parkType.key = "parkType"
        parkType.isMulti = false
        parkType.title = "车场类型"
        val parkTypeList = ArrayList<MapFilterBean>()
        parkTypeList.add(MapFilterBean("全部", true, ""))
        parkTypeList.add(MapFilterBean("道路泊位", false, "00"))
        parkTypeList.add(MapFilterBean("地面泊位", false, "01"))
        parkTypeList.add(MapFilterBean("地库泊位", false, "02"))
        parkTypeList.add(MapFilterBean("立体车库", false, "03"))
        parkTypeList.add(MapFilterBean("机械车库", false, "04"))
        parkType.items = parkTypeList
        filterList.add(parkType)

        val canCharge = MapFilterRootBean()
        canCharge.key = "canCharge"
        canCharge.isMulti = false
        canCharge.title = "充电资源"
        val canChargeList = ArrayList<MapFilterBean>()
        canChargeList.add(MapFilterBean("全部", true, ""))
        canChargeList.add(MapFilterBean("有充电", false, "1"))
        canCharge.items = canChargeList
        filterList.add(canCharge)

        val reservation = MapFilterRootBean()
        reservation.key = "reservation"
        reservation.isMulti = false
        reservation.title = "可预约"
        val reservationList = ArrayList<MapFilterBean>()
        reservationList.add(MapFilterBean("全部", true, ""))
        reservationList.add(MapFilterBean("可预约", false, "01"))
        reservation.items = reservationList
        filterList.add(reservation)

        val stagger = MapFilterRootBean()
        stagger.key = "stagger"
        stagger.isMulti = false
        stagger.title = "开放时间"
        val staggerList = ArrayList<MapFilterBean>()
        staggerList.add(MapFilterBean("全部", true, ""))
        staggerList.add(MapFilterBean("错峰共享", false, "1"))
        stagger.items = staggerList
        filterList.add(stagger)

        mBinding.filterBar.setData(filterList)
        // Confirming a new filter restarts loading from the first page with the new selection.
        mBinding.filterBar.setConfirmListener { onLoadRetry() }
    }

    override fun onBindViewClick() {
        setOnClickListener(mBinding.handle) { view ->
            if (view === mBinding.handle) {
                // The handle is the only view given this listener; a tap opens or closes the drag
                // panel.
                mBinding.dragLayout.toggle()
            }
        }
    }

    override fun lazyLoadData() {
        onLoadRetry()
    }

    override fun onLoadRetry() {
        getParkingData()
    }
    /**
     * Example: with row 2 highlighted, a key matching row 5 sets oldMovePoi to 2 and curMovePoi to
     * 5, clears row 2, marks row 5 and scrolls to it. If no row matches, both indexes stay as they
     * were, so the last highlighted row is marked again and scrolled to. The bounds checks skip
     * indexes that are past the end of a list that has since shrunk.
     */
    private fun moveListPosition(key: String) {
        val stationList = listAdapter.getData()
        for (position in stationList.indices) {
            val stationInfo = stationList[position]
            if (stationInfo.parkId == key) {
                oldMovePoi = curMovePoi
                curMovePoi = position
                break
            }
        }
        // Skipped when the same key arrives twice, so the row is not cleared and then set again.
        if (oldMovePoi >= 0 && oldMovePoi < stationList.size && oldMovePoi != curMovePoi) {
            stationList[oldMovePoi].isSelected = false
            listAdapter.notifyItemChanged(oldMovePoi)
        }
        if (curMovePoi >= 0 && curMovePoi < stationList.size) {
            stationList[curMovePoi].isSelected = true
            listAdapter.notifyItemChanged(curMovePoi)
        }
        if (curMovePoi >= 0) {
            // Posted so the scroll runs after the item change notifications are handled; the cast
            // assumes the layout manager set by vertical() is a LinearLayoutManager.
            mBinding.rvStationList.post {
                val linearMgr =
                    mBinding.rvStationList.layoutManager
                (linearMgr as LinearLayoutManager)
                    .scrollToPositionWithOffset(curMovePoi, 0)
            }
        }
    }

    /**
     * Only MoveParkingListPosition is handled. After highlighting, the first station with the same
     * parkId is posted as ShowParkingDetail; nothing is posted when no station matches.
     */
    override fun onEvent(event: Any?) {
        if (event is EventMessage.MoveParkingListPosition) {
            val key = event.key
            moveListPosition(key)
            val stationList = listAdapter.getData()
            for (position in stationList.indices) {
                val stationInfo = stationList[position]
                if (stationInfo.parkId == key) {
                    EventBus.getDefault().post(EventMessage.ShowParkingDetail(stationInfo))
                    break
                }
            }
        }
    }

    override fun onRequestSuccess() {
        // isRefreshParking() decides between replacing the adapter data with the new page and
        // appending it; null emissions are ignored.
        mViewModel.getGetNearParkingStations().observe(this,){ list ->
            list?.let {
                if (mViewModel.isRefreshParking()) {
                    listAdapter.setNewInstance(list)
                } else {
                    listAdapter.addData(list)
                    listAdapter.notifyDataSetChanged()
                }
            }
        }
        // The full station set is not shown in this list, only posted on EventBus as
        // UpdateParkingStations.
        mViewModel.getGetAllNearParkingStations().observe(this,){ list ->
            list?.let {
                EventBus.getDefault().post(EventMessage.UpdateParkingStations(list))
            }
        }
    }

    /**
     * The two loads use the same coordinates: the page request passes true to clear old rows, and
     * the full request has no paging flag. mapX is used as longitude and mapY as latitude, which
     * is why the saved LatLng takes mapY first.
     */
    public fun getParkingData() {
        if (PermissionUtils.isGranted(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            getMapLocation({ mapPoint: MapLocation? ->
                mapPoint?.let {
                    setMapLocation(
                        it.mapX.toString(), it.mapY.toString(), true
                    )
                    setAllMapLocation(
                        it.mapX.toString(), it.mapY.toString()
                    )
                    UserLocationStore.save(LatLng(it.mapY, it.mapX))
                }
            }, -1)
        } else {
            // Without location permission, query around a fixed default point
            setMapLocation("114.497102", "30.49107", true)
            setAllMapLocation("114.497102", "30.49107")
        }
    }
    /**
     * When getFilterData returns null, the coordinates are not added and null is passed on to the
     * view model.
     */
    fun setMapLocation(lon: String, lat: String, isEmptyList: Boolean) {
        val filterMap = getFilterData()
        filterMap?.put("longitude", lon)
        filterMap?.put("latitude", lat)
        mViewModel.getNearParkingStations(filterMap, isEmptyList)
    }
    fun setAllMapLocation(lon: String, lat: String) {
        val map = getFilterData()
        map?.let {
            it["longitude"] = lon
            it["latitude"] = lat
        }
        mViewModel.getNearParkingAllStations(map)
    }
    /**
     * The unchecked cast relies on the filter bar's selection being a mutable map of parameter
     * names to values, so the coordinates can be added to it.
     */
    fun getFilterData():  MutableMap<String, Any>?{
       return mBinding.filterBar.getSelectedFilter() as MutableMap<String, Any>?
    }
    fun getListEmptyView(): View {
        // Inflated with no parent, since the adapter attaches the view itself; the texts ask the
        // user to widen the filters when nothing is nearby.
        val inflate =
            LayoutInflater.from(baseAct).inflate(R.layout.layout_list_empty_view, null)
        val tvTitle = inflate.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "附近无车场信息"
        val tvMsg = inflate.findViewById<TextView>(R.id.tv_msg)
        tvMsg.text = "尝试增加筛选范围"
        return inflate
    }

    /**
     * Both location permissions are requested through XXPermissions, with
     * PermissionRationaleInterceptor handling the rationale step. AmapLocator receives the
     * clientKey and the callback that gets the location; every caller here passes -1 and handles a
     * null location by doing nothing.
     */
    fun getMapLocation(callback: LocationCallback?, clientKey: Int) {
        XXPermissions.with(baseAct).permission(Manifest.permission.ACCESS_COARSE_LOCATION)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION).interceptor(
                PermissionRationaleInterceptor()
            ).request(AmapLocator(baseAct, clientKey, callback))
    }
}
