/*
 * Plans bus routes between the two MapLocations passed in the arguments, lists the results in a
 * bottom sheet and draws the chosen route on the map of the hosting MapsActivity. initView reads
 * the locations and wires the edit bar, the list adapter and a RouteSearch listener. initData then
 * either finds the device location for an empty start slot or searches straight away. getRoutePlan
 * sends an asynchronous bus query whose answer arrives in onBusRouteSearched. That callback turns
 * each path into a TransitBean and either fills the list, draws the first route and zooms, or
 * shows an empty layout and recenters on the user. The strategy, vehicles and scenarios are kept
 * on the activity, and the edit bar and this fragment share them.
 */
package com.lorderen.app.donghu.ui.travel.fragments

import android.Manifest
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseFragment
import com.lorderen.app.donghu.databinding.TravelFragmentRoutePlanListBinding
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.ui.travel.activitys.MapsActivity
import com.lorderen.app.donghu.ui.travel.adapters.RoutePlanAdapter
import com.lorderen.app.donghu.ui.travel.custom.StartTimePopupView
import com.lorderen.app.donghu.ui.travel.custom.TravelRoutePlanEditBar
import com.lorderen.app.donghu.ui.travel.tools.BottomSheetUtils
import com.lorderen.app.donghu.ui.travel.tools.TransitBean
import com.lorderen.lib.amap.bean.MapLocation
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.setClickListeners
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.lorderen.trackbase.location.LocationCallback
import com.lorderen.trackbase.permission.AmapLocator
import com.lorderen.trackbase.route.BusRouteConverter
import com.lorderen.trackbase.travel.TravelHelper
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.ViewUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hjq.permissions.XXPermissions
import org.greenrobot.eventbus.ThreadMode

/**
 * @description 路线规划列表
 */
class RoutePlanListFragment : BaseFragment<BaseViewModel, TravelFragmentRoutePlanListBinding>(),
    FragmentUtils.OnBackClickListener {

    companion object {

        /**
         * Stores the list under INTENT_KEY_START_LOCATIONS, where initView reads it back. Index 0
         * is the start and index 1 the end. A null list is allowed: initData then returns without
         * searching.
         */
        @JvmStatic
        fun newInstance(list: ArrayList<MapLocation>?): RoutePlanListFragment {
            val args = Bundle()
            args.putParcelableArrayList(INTENT_KEY_START_LOCATIONS, list)
            val fragment = RoutePlanListFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * The same key is used by newInstance to write the list and by initView to read it, so
         * both must use this constant.
         */
        const val INTENT_KEY_START_LOCATIONS = "locations"
    }

    /**
     * Searches and overlays take index 1 as the end, while the edit bar text takes the last
     * element; with two entries these are the same.
     */
    private var mMapLocations: ArrayList<MapLocation>? = null
    private var mRoutePlanAdapter: RoutePlanAdapter? = null
    /**
     * The route shown on the map. It is set to the first result on success and to the tapped row
     * on click.
     */
    private var mTransitBean: TransitBean? = null
    /**
     * Created in initRouteSearchTool. It must exist before getRoutePlan dereferences it, which is
     * why initView builds it before calling initData.
     */
    var mRouteSearch: RouteSearch? = null
    private var mTravelRoutePlanEditBar: TravelRoutePlanEditBar? = null

    /**
     * A hard cast, so the fragment only works when hosted by MapsActivity.
     */
    val act: MapsActivity get() = baseAct as MapsActivity

    /**
     * 出发时间
     */
    private var mDepartTime = TimeUtils.getNowString()

    /**
     * 到达时间
     */
    private var mArrivalTime: String? = null

    /**
     * true：出发时间；false：到达时间
     */
    private var isSelectDepartTime: Boolean = true

    private fun createRoutePlanReq() {
        val start = mMapLocations!![0]
        val end = mMapLocations!![1]

        val startName = start.name
        val endName = end.name

        val mStrategy = act.mStrategy
        val mVehicles = act.mVehicles
        val mScenarios = act.mScenarios
    }

    private fun getRoutePlan() {
        // Index 0 stays null until the location callback fills it; until then no search is
        // sent.
        if (mMapLocations!![0] == null) return
        // The end point is always index 1, even if the list holds more entries.
        val start = LatLonPoint(mMapLocations!![0].latitude, mMapLocations!![0].longitude)
        val end = LatLonPoint(mMapLocations!![1].latitude, mMapLocations!![1].longitude)
        // 这里是起点与终点构成的路径
        val fromAndTo = RouteSearch.FromAndTo(start, end)
        // 公交模式大分类
        val routeType = act.mStrategy.toInt()
        // 第一个参数表示路径规划的起点和终点，
        // 第二个参数表示公交查询模式，第三个参数表示公交查询城市，第四个参数表示是否计算夜班车
        val query = RouteSearch.BusRouteQuery(fromAndTo, routeType, mCurrentCityName, 0)
        // act.mStrategy must hold an integer string, because toInt throws otherwise. The result
        // comes back through onBusRouteSearched, registered in initRouteSearchTool.
        mRouteSearch!!.calculateBusRouteAsyn(query)
    }

    private fun initAdapter() {
        mBinding.rvRouteList.apply {
            layoutManager = LinearLayoutManager(context)
            mRoutePlanAdapter = RoutePlanAdapter(act)
            adapter = mRoutePlanAdapter
            // Replaces the list with a detail view of the tapped route, records it as the
            // selection, refreshes the bar text, redraws that route's bus path and refits the
            // camera.
            mRoutePlanAdapter!!.setOnItemClickListener { adapter1, view, position ->
                // popped with the detail's adding, in one go
                FragmentUtils.pop(parentFragmentManager, false)
                // The detail fragment goes into this fragment's own container and receives the
                // depart/arrive flag, the tapped TransitBean and the locations.
                FragmentUtils.add(
                    parentFragmentManager,
                    RoutePlanDetailFragment.create(
                        isSelectDepartTime, "", mRoutePlanAdapter!!.getItem(position), mMapLocations!!
                    )
                    , this@RoutePlanListFragment.id
                    , false, true
                )
                mTransitBean = mRoutePlanAdapter!!.getItem(position)
                mTravelRoutePlanEditBar!!.setStartEndText(
                    mMapLocations!![0].name,
                    mMapLocations!![mMapLocations!!.size - 1].name
                )
                // Same overlay call as in onGetRoutePlanSuccess, so the tapped path replaces the
                // first route drawn there.
                act.drawRouteOverlay(
                    mTransitBean!!.busPath,
                    mMapLocations!![0],
                    mMapLocations!![1],
                    1
                )
                zoomSpan()
            }
        }

    }

    private fun initTravelPlanInfoView() {
        // Only a preference change or a route change starts a new search. Opening the popup and
        // picking a time do nothing here.
        mTravelRoutePlanEditBar!!.bind(true, mMapLocations, object : TravelRoutePlanEditBar.EditBarListener {
            override fun onPopupOpened() {
            }

            override fun onTimeSelected(isDepartTime: Boolean, item: StartTimePopupView.PickerItem) {

            }

            // The values are written to the activity before searching because getRoutePlan reads
            // act.mStrategy for the query.
            override fun onPreferSelected(strategy: String, vehicles: String, scenarios: String) {
                act.mStrategy = strategy
                act.mVehicles = vehicles
                act.mScenarios = scenarios
                getRoutePlan()
            }

            override fun onRouteChanged() {
                getRoutePlan()
            }

            // The bar's back button closes the whole activity, not just this fragment.
            override fun onBackClick() {
                baseAct.finish()
            }

        })
    }

    /**
     * Needs at least two entries; with fewer, nothing is labelled or searched.
     */
    fun initData() {
        if (mMapLocations.isNullOrEmpty() || mMapLocations!!.size < 2) {
            return
        }
        // A null start means "my location". The bar is labelled first, then the location request
        // fills index 0. The return keeps the search from running with a null start.
        if (mMapLocations!![0] == null) {
            mTravelRoutePlanEditBar!!.setStartEndText(
                StringUtils.getString(R.string.travel_my_location),
                mMapLocations!![mMapLocations!!.size - 1].name
            )
            getMapLocation({
                if (it == null) return@getMapLocation
                // The city must be set before getRoutePlan, because the bus query is scoped to
                // mCurrentCityName.
                mCurrentCityName = it.city
                it.name = StringUtils.getString(R.string.travel_my_location)
                mMapLocations!![0] = it

                getRoutePlan()
                // Zooms four levels below the map maximum; for example, a maximum of 20 gives zoom
                // 16.
                act.mAMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), act.mAMap!!.maxZoomLevel - 4))
            }, -1)
            return
        }
        mTravelRoutePlanEditBar!!.setStartEndText(
            mMapLocations!![0].name,
            mMapLocations!![mMapLocations!!.size - 1].name
        )

        // The start location's city becomes the city of the bus query.
        mCurrentCityName = mMapLocations!![0].city

        getRoutePlan()
    }

    // 当前城市名称
    var mCurrentCityName = "徐州"

    /**
     * Asks for coarse and fine location through XXPermissions and hands the result to AmapLocator,
     * together with the request code and callback. Every caller in this class passes -1 and
     * ignores a null location.
     */
    fun getMapLocation(callback: LocationCallback?, requestCode: Int) {
        XXPermissions.with(baseAct)
            .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .request(
                AmapLocator(
                    baseAct,
                    requestCode,
                    callback
                )
            )
    }


    fun initRouteSearchTool() {
        mRouteSearch = RouteSearch(context)
        mRouteSearch!!.setRouteSearchListener(object : RouteSearch.OnRouteSearchListener {
            override fun onBusRouteSearched(result: BusRouteResult?, errorCode: Int) {
                // The size is null when the result or its paths are null, so that case takes the
                // same empty branch as zero paths. errorCode is not read.
                val busResultSize = result?.paths?.size
                val transitBeanArray = mutableListOf<TransitBean>()
                if (busResultSize != null && busResultSize > 0) {
                    for (busPath in result!!.paths) {
                        transitBeanArray.add(BusRouteConverter.toTransitBean(busPath))
                    }
                    onGetRoutePlanSuccess(transitBeanArray)
                } else {
                    // Clears the list, shows the empty layout, fits the sheet to it and moves the
                    // camera to the user.
                    mRoutePlanAdapter!!.setNewInstance(null)
                    val emptyView = ViewUtils.layoutId2View(R.layout.travel_route_plan_empty)
                    mRoutePlanAdapter!!.setEmptyView(emptyView)
                    updateBottomSheetHeight(false)
                    showMyLocation()
                }
            }

            // The drive, ride and walk callbacks are left empty; only bus queries are sent from
            // here.
            override fun onDriveRouteSearched(result: DriveRouteResult?, errorCode: Int) {
            }

            override fun onRideRouteSearched(result: RideRouteResult?, errorCode: Int) {
            }

            override fun onWalkRouteSearched(result: WalkRouteResult?, errorCode: Int) {
            }

        })
    }

    /**
     * Order matters. The edit bar reference comes first because every later step uses it. The
     * adapter must exist before the search callback can fill it, and the search tool must exist
     * before initData can search.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mTravelRoutePlanEditBar = mBinding.travelPlanTopView
        // 设置状态栏边距
        BarUtils.addMarginTopEqualStatusBarHeight(mTravelRoutePlanEditBar!!)
        if (arguments == null) {
            baseAct.finish()
            return
        }
        // Safe to force here only because the null case returned above.
        mMapLocations = arguments!!.getParcelableArrayList(INTENT_KEY_START_LOCATIONS)
        // 出行方式/起始位置
        initTravelPlanInfoView()
        // 路线规划适配器
        initAdapter()
        // 路线搜索
        initRouteSearchTool()
        initData()
    }

    override fun onBindViewClick() {
        mBinding.apply {
            // Moves the camera to the current location without changing the route start.
            setClickListeners(ivReturnMyLocation) {
                when (it) {
                    ivReturnMyLocation -> {
                        // 定位到我的位置
                        getMapLocation({
                            if (it == null) return@getMapLocation
                            act.mAMap?.moveCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(it.latitude, it.longitude),
                                    act.mAMap!!.maxZoomLevel - 4
                                )
                            )
                        }, -1)
                    }
                    ivSwitchMapLayer -> {
                    }
                }
            }

        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            return
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: Any?) {
    }

    /**
     * The same empty state as a search with no paths, but the camera is not moved to the user.
     */
    fun onGetRoutePlanFail(errMsg: String) {
        mRoutePlanAdapter!!.setNewInstance(null)
        val emptyView = ViewUtils.layoutId2View(R.layout.travel_route_plan_empty)
        mRoutePlanAdapter!!.setEmptyView(emptyView)
        updateBottomSheetHeight(false)
    }

    /**
     * An empty list falls back to the empty state. Otherwise the depart flag and strategy name go
     * to the adapter before the data, so the rows render with them.
     */
    fun onGetRoutePlanSuccess(data: MutableList<TransitBean>) {
        if (CollectionUtils.isEmpty(data)) {
            mRoutePlanAdapter!!.setNewInstance(null)
            val emptyView = ViewUtils.layoutId2View(R.layout.travel_route_plan_empty)
            mRoutePlanAdapter!!.setEmptyView(emptyView)
            updateBottomSheetHeight(false)
            showMyLocation()
            return
        }
        mRoutePlanAdapter!!.setSelectDepartTime(isSelectDepartTime)
        mRoutePlanAdapter?.setStrategy(TravelHelper.routeStrategyName(act.mStrategy))
        mRoutePlanAdapter!!.setNewInstance(data)
        // 地图默认第一条规划路线
        mTransitBean = data[0]
        // The first route is drawn and the sheet collapsed, with the same overlay call the item
        // click uses.
        updateBottomSheetHeight(true)
        act.drawRouteOverlay(mTransitBean!!.busPath, mMapLocations!![0], mMapLocations!![1], 1)
        zoomSpan()
    }

    private fun showMyLocation() {
        getMapLocation({
            if (it == null) return@getMapLocation
            act.mAMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(it.latitude, it.longitude),
                    act.mAMap!!.maxZoomLevel - 4
                )
            )
        }, -1)
    }

    /**
     * Posted so it runs after layout, when the list's scroll range and the empty layout's height
     * reflect the new content.
     */
    private fun updateBottomSheetHeight(hasResult: Boolean) {
        mBinding.rvRouteList.post {
            val screenHeight: Int = ScreenUtils.getScreenHeight()
            // For example, a screen of 2000 px with the bar ending at 300 gives 1700. A list range
            // of 2400 is capped to 1700, while a range of 900 stays 900.
            val maxHeight = screenHeight - mTravelRoutePlanEditBar!!.bottom
            val bottomSheetHeight = mBinding.rvRouteList.computeVerticalScrollRange()
            val maxContentHeight = minOf(bottomSheetHeight, maxHeight)
            LogUtils.d("BottomSheet", "maxHeight: $maxHeight,bottomSheetHeight: $bottomSheetHeight,maxContentHeight: $maxContentHeight")
            // With results, the sheet scrolls to the top and collapses, using the dp_160 dimension
            // and the capped content height.
            if (hasResult) {
                mBinding.routePlanListBottomSheet.scrollTo(0, 0)
                BottomSheetUtils.setStateAndPeekHeightFromResOnSettle(
                    mBinding.routePlanListBottomSheet,
                    BottomSheetBehavior.STATE_COLLAPSED,
                    R.dimen.dp_160,
                    maxContentHeight
                )
            } else {
                // The force on emptyLayout relies on every caller setting the empty view before
                // this runs. The sheet expands to that layout's height.
                val layoutHeight: Int = mRoutePlanAdapter!!.emptyLayout!!.height
                BottomSheetUtils.setStateAndPeekHeightOnSettle(
                    mBinding.routePlanListBottomSheet,
                    BottomSheetBehavior.STATE_EXPANDED,
                    layoutHeight,
                    layoutHeight
                )
            }
        }
    }

    /**
     * 对地图进行缩放
     */
    private fun zoomSpan() {
        val leftRightPadding = SizeUtils.dp2px(50f)
        // The top padding clears the edit bar plus twice the nav bar height; 50dp becomes 150 px
        // on a density-3 screen.
        val topPadding = mTravelRoutePlanEditBar!!.bottom + BarUtils.getNavBarHeight() * 2
        val bottomPadding = act.resources.getDimensionPixelSize(R.dimen.dp_200)
        // The padding goes out as an EventBus message rather than a direct camera call, so
        // whichever subscriber handles ZoomOverlay fits the drawn route.
        EventBus.getDefault().post(
            EventMessage.ZoomOverlay(
                leftRightPadding,
                leftRightPadding,
                topPadding,
                bottomPadding
            )
        )
    }

    /**
     * Returning true consumes the back press after closing the activity.
     */
    override fun onBackClick(): Boolean {
        act.finish()
        return true
    }

}
