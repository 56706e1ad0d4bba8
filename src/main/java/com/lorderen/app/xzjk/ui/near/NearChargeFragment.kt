/*
 * Shows nearby charging stations in a draggable list under a filter bar, and keeps the list's
 * selected row in step with events from elsewhere in the app. When the fragment becomes visible,
 * onLoadRetry gets a location, or fixed coordinates if location permission is missing, and adds it
 * to the filter bar's current selection before asking NearViewModel for stations. The observers
 * registered in onRequestSuccess fill the adapter, post the station list on the EventBus, and give
 * the filter bar its option groups. MoveChargeListPosition events come back through onEvent, which
 * uses curMovePoi and oldMovePoi to move the highlight and scroll to the chosen row.
 */
package com.lorderen.app.xzjk.ui.near

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.amap.api.maps.model.LatLng
import com.lorderen.app.xzjk.R
import com.lorderen.app.xzjk.adapter.NearChargeListAdapter
import com.lorderen.app.xzjk.base.BaseFragment
import com.lorderen.app.xzjk.databinding.FragmentNearChargeBinding
import com.lorderen.app.xzjk.event.EventMessage
import com.lorderen.app.xzjk.h5.H5Activity
import com.lorderen.app.xzjk.h5.jsapi.utils.map.MapUtil
import com.lorderen.app.xzjk.ui.main.viewmodel.NearViewModel
import com.lorderen.app.xzjk.ui.near.model.NearFilterBean
import com.lorderen.app.xzjk.widget.filter.MapFilterBean
import com.lorderen.app.xzjk.widget.filter.MapFilterRootBean
import com.lorderen.lib.mvvmhelper.ext.divider
import com.lorderen.lib.mvvmhelper.ext.getResColor
import com.lorderen.lib.mvvmhelper.ext.onItemChildClick
import com.lorderen.lib.mvvmhelper.ext.onItemClick
import com.lorderen.lib.mvvmhelper.ext.setOnClickNoRepeat
import com.lorderen.lib.mvvmhelper.ext.vertical
import com.lorderen.lib.mvvmhelper.util.decoration.DividerOrientation
import com.lorderen.trackbase.collection.CollectionUtils
import com.lorderen.trackbase.location.LocationCallback
import com.lorderen.trackbase.map.LocationManager
import com.lorderen.trackbase.permission.PermissionInterceptor
import com.lorderen.trackbase.permission.PermissionRequestCallback
import com.lorderen.trackbase.util.DensityUtil
import com.blankj.utilcode.util.PermissionUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import org.greenrobot.eventbus.EventBus

class NearChargeFragment : BaseFragment<NearViewModel, FragmentNearChargeBinding>() {

    companion object {
        fun newInstance(): NearChargeFragment {
            return NearChargeFragment()
        }
    }

    /**
     * Adapter index of the highlighted row, or -1 when none has been chosen; oldMovePoi keeps the
     * previous index so that row can be cleared on the next move.
     */
    var curMovePoi = -1
    var oldMovePoi = -1
    private val listAdapter by lazy {
        NearChargeListAdapter()
    }

    override fun lazyLoadData() {
    }

    override fun onBindViewClick() {
        // Tapping the handle opens or closes the drag layout that holds the list.
        setOnClickNoRepeat(mBinding.handle) {
            if (it == mBinding.handle) {
                mBinding.dragLayout.toggle()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initAdapter()
        initFilterBar()
    }

    override fun onEvent(event: Any?) {
        if (event is EventMessage.MoveChargeListPosition) {
            moveListPosition(event.key)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs only when the fragment is being shown, not when it is hidden.
        if (!hidden) {
            onLoadRetry()
            EventBus.getDefault().post(EventMessage.ChargingCanUse())
        }
    }

    override fun onLoadRetry() {
        getStationData()
        // Filter options are requested only while none are loaded, so repeated reloads fetch
        // stations but not filter groups.
        if (CollectionUtils.isEmpty(mViewModel.filterData.value)) {
            mViewModel.getChargeFilter()
        }
    }

    override fun onRequestSuccess() {
        mViewModel.getNearChargeStations.observe(this) {
            it?.let { list ->
                listAdapter.setNewInstance(list)
                // 通知地图重新画点位
                EventBus.getDefault().post(EventMessage.UpdateChargeStations(list))
            }
        }
        mViewModel.filterData.observe(this) { dataList ->
            dataList?.let { list ->
                val bean = MapFilterRootBean()
                // Single-choice group whose default "全部" sends an empty value and whose other
                // option sends "1".
                bean.key = "reservation"
                bean.isMulti = false
                bean.title = "可预约"
                val children = mutableListOf<MapFilterBean>()
                children.add(MapFilterBean("全部", true, ""))
                children.add(MapFilterBean("可预约", false, "1"))
                bean.items = children
                // The reservation group is appended to the list held by the LiveData only once,
                // so the observer firing again on the same list adds no further copy.
                if (list.none { it.key == "reservation" }) {
                    list.add(bean)
                }
                mBinding.filterBar.setData(list)
            }
        }
    }

    fun getStationData() {
        // Both location permissions must already be granted; the location request still goes
        // through XXPermissions, and a null location in the callback leaves the list unchanged.
        if (PermissionUtils.isGranted(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)) {
            getMapLocation(LocationCallback {
                it?.let { aMapLocation ->
                    setMapLocation(aMapLocation.longitude.toString(), aMapLocation.latitude.toString())
                    LocationManager.updateLatLng(LatLng(aMapLocation.latitude, aMapLocation.longitude))
                }
            }, -1)
        } else {
            // 固定地址
            setMapLocation("114.44", "30.44")
        }
    }

    fun setMapLocation(lon: String, lat: String) {
        // If the filter bar gives no selection map, the coordinates are not set and null is passed
        // to the view model.
        val param = getFilterData()
        param?.set("lon", lon)
        param?.set("lat", lat)
        mViewModel.getNearChargeStations(param)
    }

    fun getMapLocation(locationCallback: LocationCallback?, requestCode: Int) {
        XXPermissions.with(baseAct)
            .permission(Permission.ACCESS_COARSE_LOCATION)
            .permission(Permission.ACCESS_FINE_LOCATION)
            .interceptor(PermissionInterceptor())
            .request(PermissionRequestCallback(baseAct, requestCode, locationCallback))
    }

    private fun initAdapter() {
        mBinding.rvStationList.apply {
            vertical()
            divider {
                setColor(getResColor(R.color.transparent))
                setDivider(DensityUtil.dp2px(8))
                setIncludeVisible(false)
                orientation = DividerOrientation.VERTICAL
            }
            adapter = listAdapter
            onItemClick(listAdapter) { _, _, position ->
                listAdapter.data[position].run {
                    // With stationId "123", the path becomes
                    // "pages/nearby/station-detail/index?stationId=123", and the H5 base URL is
                    // then put in front of it.
                    var jumpPagePath = String.format(
                        "pages/nearby/station-detail/index?stationId=%1\$s",
                        stationId
                    )
                    jumpPagePath =
                        "https://station-h5.example/#/" + jumpPagePath
                    H5Activity.start(activity, jumpPagePath)
                }
            }
            // The adapter delivers child clicks only for registered view ids, so without this call
            // the navigation button would not reach onItemChildClick.
            listAdapter.addChildClickViewIds(R.id.ll_navigation)
            onItemChildClick(listAdapter) { _, view, position ->
                val bean = listAdapter.data[position]
                val lat = bean.lat
                val lon = bean.lon
                if (view.id == R.id.ll_navigation) {
                    MapUtil.showMapListNavi(lat, lon, bean.stationName)
                }
            }
            listAdapter.setEmptyView(getListEmptyView())
        }
    }

    private fun initFilterBar() {
        val sortDataList = mutableListOf<NearFilterBean>()
        // Each sort option carries a code from "01" to "04", with the nearest-distance option
        // selected first; the bar sends the chosen code under "sortType".
        sortDataList.add(NearFilterBean("距离较近", true, "01"))
        sortDataList.add(NearFilterBean("空闲较多", false, "02"))
        sortDataList.add(NearFilterBean("价格较低", false, "03"))
        sortDataList.add(NearFilterBean("可预约", false, "04"))
        mBinding.filterBar.setSortData("sortType", sortDataList)
        // Confirming a filter reloads the stations using the new selection.
        mBinding.filterBar.setConfirmListener {
            onLoadRetry()
        }
    }

    fun getFilterData(): MutableMap<String, Any>? {
        return mBinding.filterBar.selectedFilter
    }

    fun getListEmptyView(): View {
        val emptyView = LayoutInflater.from(baseAct)
            .inflate(R.layout.layout_list_empty_view, null)
        emptyView.findViewById<TextView>(R.id.tv_title).text = "附近无充电桩信息"
        emptyView.findViewById<TextView>(R.id.tv_msg).text = "尝试增加筛选范围"
        return emptyView
    }

    private fun moveListPosition(id: String?) {
        val list = listAdapter.data
        // The labelled return leaves run at the first matching station; if no station matches,
        // both indices stay as they were and the old highlight is refreshed again.
        run {
            list.forEachIndexed { index, bean ->
                if (bean.stationId == id) {
                    oldMovePoi = curMovePoi
                    curMovePoi = index
                    return@run
                }
            }
        }
        // The bounds check skips -1 and any index left over from an earlier, longer list.
        if (oldMovePoi in 0..<list.size) {
            // Example: the highlight moves from row 2 to row 5, so old=2 and cur=5, and row 2 is
            // cleared here; if row 5 is chosen again, old equals cur and nothing is cleared.
            if (oldMovePoi != curMovePoi) {
                list[oldMovePoi].isSelected = false
                listAdapter.notifyItemChanged(oldMovePoi)
            }
        }
        if (curMovePoi in 0..<list.size) {
            list[curMovePoi].isSelected = true
            listAdapter.notifyItemChanged(curMovePoi)
        }
        if (curMovePoi >= 0) {
            // 滚动列表
            Handler(Looper.getMainLooper()).postDelayed({
                mBinding.rvStationList.smoothScrollToPosition(curMovePoi)
            }, 200)
        }
    }
}
