/*
 * Shows a draggable list of nearby parking stations, queried with the filter bar's current
 * selections plus a location. getParkingData chooses the coordinates, setMapLocation merges them
 * into the filter map and asks NearViewModel to load, and the observed result replaces the
 * adapter's list. A load starts on retry, when the filter bar is confirmed, and each time the
 * fragment is shown again. MoveParkingListPosition events highlight and scroll to the matching
 * station, and curMovePoi and oldMovePoi keep the current and previous highlighted index between
 * events.
 */
package com.lorderen.app.xzjk.ui.near

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.amap.api.maps.model.LatLng
import com.lorderen.app.xzjk.R
import com.lorderen.app.xzjk.adapter.NearParkingListAdapter
import com.lorderen.app.xzjk.base.BaseFragment
import com.lorderen.app.xzjk.databinding.FragmentNearParkingBinding
import com.lorderen.app.xzjk.event.EventMessage
import com.lorderen.app.xzjk.h5.H5Activity
import com.lorderen.app.xzjk.h5.jsapi.utils.map.MapUtil
import com.lorderen.app.xzjk.ui.main.viewmodel.NearViewModel
import com.lorderen.app.xzjk.ui.near.model.NearFilterBean
import com.lorderen.app.xzjk.widget.filter.MapFilterBean
import com.lorderen.app.xzjk.widget.filter.MapFilterRootBean
import com.lorderen.lib.mvvmhelper.ext.bindViewClickListener
import com.lorderen.lib.mvvmhelper.ext.divider
import com.lorderen.lib.mvvmhelper.ext.getResColor
import com.lorderen.lib.mvvmhelper.ext.setItemChildClick
import com.lorderen.lib.mvvmhelper.ext.setItemClick
import com.lorderen.lib.mvvmhelper.ext.vertical
import com.lorderen.lib.mvvmhelper.util.decoration.DividerOrientation
import com.lorderen.trackbase.location.LocationCallback
import com.lorderen.trackbase.map.LocationManager
import com.lorderen.trackbase.permission.PermissionInterceptor
import com.lorderen.trackbase.permission.PermissionRequestCallback
import com.lorderen.trackbase.util.DisplayUtil
import com.blankj.utilcode.util.PermissionUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

/**
 * Lists nearby parking stations with sort and filter options.
 */
class NearParkingFragment :
    BaseFragment<NearViewModel, FragmentNearParkingBinding>() {

    /**
     * Built on first use and shared by the RecyclerView setup, the data observer and the highlight
     * logic in moveListPosition.
     */
    private val listAdapter: NearParkingListAdapter by lazy {
        NearParkingListAdapter()
    }

    /**
     * Adapter index of the highlighted row, or -1 when no row has been highlighted yet; only
     * moveListPosition changes it.
     */
    var curMovePoi = -1

    /**
     * Index highlighted before curMovePoi, kept so its row can be unselected when another station
     * is highlighted.
     */
    var oldMovePoi = -1

    companion object {
        fun create(): NearParkingFragment = NearParkingFragment()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initAdapter()
        initFilterBar()
    }


    /**
     * Left empty: in this class, loading starts only from onLoadRetry, the filter bar's confirm
     * listener and onHiddenChanged.
     */
    override fun lazyLoadData() {
    }


    override fun onBindViewClick() {
        bindViewClickListener(mBinding.handle) {
            if (it == mBinding.handle) {
                mBinding.dragLayout.toggle()
            }
        }
    }

    override fun onLoadRetry() {
       getParkingData()
    }

    override fun onRequestSuccess() {
        // Observed with the fragment as owner; a null emission is skipped, so the list keeps its
        // previous contents.
        mViewModel.getNearParkingStations.observe(this) {
            it?.let {
                listAdapter.setNewInstance(it)

                // The same station list is also wrapped in EventMessage.UpdateParkingStations.
                com.lorderen.trackbase.vu.c.f().q(EventMessage.UpdateParkingStations(it))
            }
        }
    }

    private fun initAdapter() {
        mBinding.rvStationList.run {
            // Vertical list with transparent 8dp gaps between rows.
            vertical()
            divider {
                setColor(getResColor(R.color.transparent))
                setDivider(DisplayUtil.dpToPx(8))
                setIncludeVisible(false)
                setOrientation(DividerOrientation.VERTICAL)
            }
            adapter = listAdapter
            // A row tap opens the detail H5 page, passing parkId, distance and baseParkType of
            // that row as query parameters.
            setItemClick(listAdapter) { _, _, position ->
                val item = listAdapter.data[position]
                val parkId = item.parkId
                val distance = item.distance
                val baseParkType = item.baseParkType
                val url = "pages/parking/nearby/parkDetail?parkId=${parkId}&distance=${distance}&baseParkType=${baseParkType}"
                H5Activity.start(activity, "https://h5.example/#/" + url)
            }
            // The navigation view must be registered here, or setItemChildClick is not called for
            // it.
            listAdapter.addChildClickViewIds(R.id.ll_navigation)
            setItemChildClick(listAdapter) { adapter, view, position ->
                val item = listAdapter.data[position]

                val parkLat = item.latitude.toDouble()
                val parkLon = item.longitude.toDouble()
                val parkName = item.parkName

                // Only the navigation view is handled; any other registered child id does nothing.
                when (view.id) {
                    R.id.ll_navigation -> {
                        MapUtil.showMapListNavi(parkLat, parkLon, parkName)
                    }

                    else -> {

                    }
                }

            }
            // Shown by the adapter whenever the loaded list is empty.
            listAdapter.setEmptyView(getListEmptyView())
        }

    }

    private fun initFilterBar() {

        // Each sort option has a label, a default flag and the value sent under sortType; the
        // first option starts selected.
        val sortFilterItems = mutableListOf<NearFilterBean>()

        sortFilterItems.add(NearFilterBean("智能推荐", true, "03"))
        sortFilterItems.add(NearFilterBean("距离最近", false, "01"))
        sortFilterItems.add(NearFilterBean("余位最多", false, "02"))

        mBinding.filterBar.setSortData("sortType", sortFilterItems)

        // Every group below is single-select, and each has exactly one item flagged true as its
        // default.
        val items = mutableListOf<MapFilterRootBean>()

        val filterItem1 = MapFilterRootBean().apply {
            key = "queryDistance"
            isMulti = false
            title = "目标范围"

            val tempItems = mutableListOf<MapFilterBean>()
            tempItems.add(MapFilterBean("500m", false, "500"))
            tempItems.add(MapFilterBean("1km", false, "1000"))
            // Values are in metres, matching the labels (1km to 1000), and 3km is the preselected
            // range.
            tempItems.add(MapFilterBean("3km", true, "3000"))
            tempItems.add(MapFilterBean("5km", false, "5000"))

            this.items = tempItems
        }
        items.add(filterItem1)

        val filterItem2 = MapFilterRootBean().apply {
            key = "remainPlate"
            isMulti = false
            title = "余位资源"

            val tempItems = mutableListOf<MapFilterBean>()
            tempItems.add(MapFilterBean("全部", true, ""))
            tempItems.add(MapFilterBean("余位较多", false, "1"))

            this.items = tempItems
        }
        items.add(filterItem2)

        val filterItem3 = MapFilterRootBean().apply {
            key = "parkType"
            isMulti = false
            title = "车场类型"

            val tempItems = mutableListOf<MapFilterBean>()
            tempItems.add(MapFilterBean("全部", true, ""))
            tempItems.add(MapFilterBean("道路泊位", false, "00"))
            tempItems.add(MapFilterBean("地面泊位", false, "01"))
            tempItems.add(MapFilterBean("地库泊位", false, "02"))
            tempItems.add(MapFilterBean("立体车库", false, "03"))

            this.items = tempItems
        }
        items.add(filterItem3)

        val filterItem4 = MapFilterRootBean().apply {
            key = "canCharge"
            isMulti = false
            title = "充电资源"

            val tempItems = mutableListOf<MapFilterBean>()
            tempItems.add(MapFilterBean("全部", true, ""))
            tempItems.add(MapFilterBean("有充电", false, "1"))

            this.items = tempItems
        }
        items.add(filterItem4)

        val filterItem5 = MapFilterRootBean().apply {
            key = "reservation"
            isMulti = false
            title = "可预约"

            val tempItems = mutableListOf<MapFilterBean>()
            tempItems.add(MapFilterBean("全部", true, ""))
            tempItems.add(MapFilterBean("可预约", false, "01"))

            this.items = tempItems
        }
        items.add(filterItem5)

        mBinding.filterBar.setData(items)
        // Confirming reloads through onLoadRetry, so the location is read again on every confirm,
        // not just the filters.
        mBinding.filterBar.setConfirmListener {
            onLoadRetry()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads only on becoming visible; hiding the fragment triggers nothing.
        if (!hidden) {
            onLoadRetry()
        }
    }


    override fun onEvent(event: Any?) {
        // Every other event type is ignored.
        if (event is EventMessage.MoveParkingListPosition) {
            moveListPosition(event.key)
        }
    }

    /**
     * Example with rows A, B, C: an event for B sets old=-1, cur=1 and selects B; then C gives
     * old=1, cur=2, unselects B and selects C. An id not in the list leaves both indices
     * unchanged, so C is reselected and scrolled to again.
     */
    private fun moveListPosition(parkId: String?) {
        val data = listAdapter.data
        val size = data.size
        for (i in 0 until size) {
            if (data[i].parkId == parkId) {
                oldMovePoi = curMovePoi
                // 设置高亮
                curMovePoi = i
                break
            }
        }
        // The range checks skip -1 and any index that no longer fits after the list was replaced
        // by a shorter one.
        if (oldMovePoi in data.indices && oldMovePoi != curMovePoi) {
            data[oldMovePoi].isSelected = false
            listAdapter.notifyItemChanged(oldMovePoi)
        }
        if (curMovePoi in data.indices) {
            data[curMovePoi].isSelected = true
            listAdapter.notifyItemChanged(curMovePoi)
        }
        if (curMovePoi >= 0) {
            // Scrolls after 200 ms on the main thread; the lambda reads curMovePoi when it runs,
            // not when it was posted.
            Handler(Looper.getMainLooper()).postDelayed({
                mBinding.rvStationList.smoothScrollToPosition(curMovePoi)
            }, 200);
        }
    }


    fun getListEmptyView(): View {
        // Inflated without a parent, so it can be handed to the adapter as its empty view.
        val view = LayoutInflater.from(baseAct).inflate(R.layout.layout_list_empty_view, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "附近无车场信息"
        val tvMsg = view.findViewById<TextView>(R.id.tv_msg)
        tvMsg.text = "尝试增加筛选范围"
        return view
    }


    fun getMapLocation(callback: LocationCallback?, type: Int) {
        // Asks for both coarse and fine location through XXPermissions, with the callback and type
        // passed on to PermissionRequestCallback.
        XXPermissions.with(baseAct)
            .permission(Permission.ACCESS_COARSE_LOCATION)
            .permission(Permission.ACCESS_FINE_LOCATION)
            .interceptor(PermissionInterceptor())
            .request(PermissionRequestCallback(baseAct, type, callback))
    }

    fun getParkingData() {
        // Both location permissions must already be granted; otherwise no request is made and the
        // fixed coordinates are used.
        if (PermissionUtils.isGranted(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            getMapLocation(LocationCallback { location ->
                location?.let {
                    // Longitude comes first, as setMapLocation expects; a null location means
                    // nothing is loaded.
                    setMapLocation(it.longitude.toString(), it.latitude.toString())
                    // The same fix is also stored through LocationManager, with latitude before
                    // longitude as LatLng takes them.
                    LocationManager.saveLatLng(
                        LatLng(it.latitude, it.longitude)
                    )
                }
            }, -1)
        } else {
            // Fixed longitude and latitude strings, passed in the same order as the located
            // branch.
            setMapLocation("114.44", "30.44")
        }
    }

    fun setMapLocation(lon: String, lat: String) {
        // When the filter bar returns null, the coordinates are not added and the view model
        // receives null.
        val filterData = getFilterData()
        filterData?.run {
            put("longitude", lon)
            put("latitude", lat)
        }
        mViewModel.getNearParkingStations(filterData)
    }

    /**
     * The map returned here is the one setMapLocation adds longitude and latitude to before
     * loading.
     */
    fun getFilterData(): MutableMap<String, Any>? {
        return mBinding.filterBar.getSelectedFilter()
    }
}
