/*
 * Arguments carry the chosen TransitBean and a location list, and the code reads indexes 0 and 1
 * of that list as the two route ends. initView fills the header and segment list, draws the route
 * and hooks the sheet callback. It returns early when there is no plan. Join and start call the
 * view model. onRequestSuccess observes both results: the start result switches the panel to the
 * exit-navigation layout and redraws with the returned remindId. SheetCallback re-fits the map
 * each time the sheet settles, unless MapsActivity.mDisposable is set.
 */
package com.lorderen.app.donghu.ui.travel.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseFragment
import com.lorderen.app.donghu.databinding.TravelFragmentRoutePlanDetailBinding
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.model.request.AddUserTravelReq
import com.lorderen.app.donghu.model.request.OpenRouteRemindReq
import com.lorderen.app.donghu.ui.travel.activitys.MapsActivity
import com.lorderen.app.donghu.ui.travel.adapters.TravelRouteDetailListAdapter
import com.lorderen.app.donghu.ui.travel.dialogview.RideCodeView
import com.lorderen.app.donghu.ui.travel.tools.TransitBean
import com.lorderen.app.donghu.ui.travel.viewmodel.RoutePlanDetailModel
import com.lorderen.lib.amap.bean.MapLocation
import com.lorderen.lib.mvvmhelper.ext.setOnViewsClick
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.lorderen.trackbase.route.BusRouteConverter
import com.lorderen.trackbase.toast.ToastUtils2
import com.lorderen.trackbase.travel.TravelHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.kongzue.dialogx.dialogs.CustomDialog

/**
 * 出行方案详情（地图上的底部面板）：方案耗时、费用和各路段；可加入行程、开始出行、结束出行
 */
class RoutePlanDetailFragment : BaseFragment<RoutePlanDetailModel, TravelFragmentRoutePlanDetailBinding>() {

    companion object {
        private const val KEY_SELECT_DEPART_TIME = "select_depart_time"
        private const val KEY_ROUTE_ID = "route_id"
        private const val KEY_TRANSIT = "transit"
        private const val KEY_LOCATIONS = "locations"

        /**
         * locations is copied into an ArrayList because Bundle stores parcelable lists only as
         * ArrayList.
         */
        fun newInstance(
            isSelectDepartTime: Boolean,
            routeId: String,
            transit: TransitBean,
            locations: List<MapLocation>
        ) = RoutePlanDetailFragment().apply {
            arguments = Bundle().apply {
                putBoolean(KEY_SELECT_DEPART_TIME, isSelectDepartTime)
                putString(KEY_ROUTE_ID, routeId)
                putParcelable(KEY_TRANSIT, transit)
                putParcelableArrayList(KEY_LOCATIONS, ArrayList(locations))
            }
        }

        fun create(isSelectDepartTime: Boolean, routeId: String, transit: TransitBean, locations: List<MapLocation>) =
            newInstance(isSelectDepartTime, routeId, transit, locations)
    }

    val act: MapsActivity get() = baseAct as MapsActivity

    private var transit: TransitBean? = null
    /**
     * This defaults to empty, yet the click handlers and the observer index 0 and 1 directly, so
     * fewer than two locations throws IndexOutOfBoundsException.
     */
    private var locations: ArrayList<MapLocation> = arrayListOf()

    override fun initView(savedInstanceState: Bundle?) {
        transit = getParcelable(KEY_TRANSIT)
        locations = getParcelableArrayList(KEY_LOCATIONS) ?: arrayListOf()
        // Without a plan nothing is filled or drawn, and every click handler and observer returns
        // at its own null check.
        val plan = transit ?: return
        mBinding.mapsRouteDetailTopInfo.tvTime.text = TravelHelper.formatDurationText(plan.duration)
        mBinding.mapsRouteDetailTopInfo.tvPrice.text = TravelHelper.formatPrice(plan.cost)
        mBinding.rvRouteDetail.layoutManager = LinearLayoutManager(context)
        mBinding.rvRouteDetail.adapter = TravelRouteDetailListAdapter(plan.segments, false).apply {
            // 公交路段上车站旁的「乘车码」：弹出乘车码（推荐码 / 同行码）
            addChildClickViewIds(R.id.tv_ride_code)
            // Position and view are ignored, so every ride-code label opens an identical new
            // RideCodeView dialog on the activity. Its callback releases the pages on dismiss.
            setOnItemChildClickListener { _, _, _ ->
                val rideCodeView = RideCodeView(act.lifecycle)
                CustomDialog.build(rideCodeView).setDialogLifecycleCallback(RideCodeDialogCallback(rideCodeView)).show(act)
            }
        }
        // expandOnOpen is true here, so the fully expanded state also triggers a map re-fit.
        BottomSheetBehavior.from(mBinding.routeDetailBottomSheet)
            .addBottomSheetCallback(SheetCallback(this, true))
        act.drawRouteOverlay(plan)
    }

    override fun onBindViewClick() {
        setOnViewsClick(mBinding.ivBack, mBinding.tvJoinSchedule, mBinding.tvStartNavi, mBinding.btnEndNav) {
            val plan = transit ?: return@setOnViewsClick
            when (it) {
                mBinding.ivBack -> parentFragmentManager.popBackStack()
                // Cost is truncated to Int, so 3.5 becomes 3. The time sent is the current time
                // string, and the path goes through BusRouteConverter.
                mBinding.tvJoinSchedule -> mViewModel.addUserTravel(
                    AddUserTravelReq(
                        "", plan.busPath.cost.toInt(), TimeUtils.getNowString(),
                        locations[1].name, "${locations[1].longitude},${locations[1].latitude}",
                        locations[0].name, "${locations[0].longitude},${locations[0].latitude}",
                        BusRouteConverter.toBusPathData(plan.busPath)
                    )
                )
                // Distance is walk plus bus distance truncated to Int, for example 800.0 + 5200.0
                // gives 6000. Strategy and vehicles come from the activity's current values.
                mBinding.tvStartNavi -> mViewModel.openRouteRemind(
                    OpenRouteRemindReq(
                        "${locations[1].longitude},${locations[1].latitude}", locations[1].name,
                        plan.busPath.duration.toInt(), (plan.busPath.walkDistance + plan.busPath.busDistance).toInt(),
                        "${locations[0].longitude},${locations[0].latitude}", locations[0].name,
                        act.mStrategy, act.mVehicles
                    )
                )
                // Swaps the button layouts back to the go-navigation state and redraws the route
                // with 1 and the route id from arguments.
                mBinding.btnEndNav -> {
                    mBinding.layoutBtnExitNav.visibility = View.GONE
                    mBinding.layoutGoNav.visibility = View.VISIBLE
                    act.drawRouteOverlay(plan.busPath, locations[0], locations[1], 1, getString(KEY_ROUTE_ID))
                }
            }
        }
    }

    override fun onRequestSuccess() {
        // 提醒开启后开始出行，到站时以提醒ID关闭提醒
        mViewModel.openRouteRemindData.observe(this) {
            val plan = transit ?: return@observe
            mBinding.layoutGoNav.visibility = View.GONE
            mBinding.layoutBtnExitNav.visibility = View.VISIBLE
            // The reverse of btnEndNav: shows the exit-navigation layout and redraws with 2 and
            // the remind id from the response.
            act.drawRouteOverlay(plan.busPath, locations[0], locations[1], 2, it.remindId)
        }
        mViewModel.addUserTravelData.observe(this) {
            ToastUtils2.show("已加入行程")
        }
    }
}

/**
 * Posts ZoomOverlay only when the sheet settles collapsed or half-expanded, or expanded if
 * expandOnOpen is true. Dragging and settling states post nothing, and neither does any state
 * while MapsActivity.mDisposable is non-null.
 */
class SheetCallback(
    private val fragment: RoutePlanDetailFragment,
    private val expandOnOpen: Boolean
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (fragment.act.mDisposable == null) {
            /*缩放在可见范围中*/
            val paddingTop = SizeUtils.dp2px(50f)
            val paddingBottom = ScreenUtils.getScreenWidth() * 3
            // This value is the sheet's height minus its top plus 40 dp. For example, height 900,
            // top 300 and 40 dp = 120 px gives 720 px.
            val paddingRight =
                fragment.mBinding.routeDetailBottomSheet.height - fragment.mBinding.routeDetailBottomSheet.top + SizeUtils.dp2px(
                    40f
                )
            if (newState == BottomSheetBehavior.STATE_COLLAPSED
                || newState == BottomSheetBehavior.STATE_HALF_EXPANDED
                || (expandOnOpen && newState == BottomSheetBehavior.STATE_EXPANDED)
            ) {
                EventBus.getDefault().post(
                    EventMessage.ZoomOverlay(
                        paddingTop,
                        paddingTop,
                        paddingBottom,
                        paddingRight
                    )
                )
            }
        }
    }

    /**
     * Slide progress is ignored; only settled states re-fit the map.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
