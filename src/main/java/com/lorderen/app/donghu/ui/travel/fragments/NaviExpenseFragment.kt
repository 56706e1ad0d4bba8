/*
 * Shows the summary after a bus trip ends: the actual time taken from MapsActivity.mNaviUsedTime,
 * the station names, the distances and the estimated fare. newInstance packs the route, both
 * stations and the remind id into a Bundle, and initView reads them back to fill the views.
 * initView then posts a ZoomOverlay event 200 ms later so the map fits around the bottom sheet.
 * Finish, rate, the back icon and system back all close MapSearchActivity as well as this screen.
 * Rating first opens the evaluation page for the remind id.
 */
package com.lorderen.app.donghu.ui.travel.fragments

import android.os.Bundle
import com.amap.api.services.route.BusPath
import com.lorderen.app.donghu.base.BaseFragment
import com.lorderen.app.donghu.databinding.TravelFragmentNaviExpenseBinding
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.ui.travel.activitys.MapSearchActivity
import com.lorderen.app.donghu.ui.travel.activitys.MapsActivity
import com.lorderen.app.donghu.ui.travel.viewmodel.RoutePlanDetailModel
import com.lorderen.app.donghu.utils.CommonJumpUtils
import com.lorderen.lib.amap.bean.MapLocation
import com.lorderen.lib.mvvmhelper.ext.setOnClickThrottled
import org.greenrobot.eventbus.EventBus
import com.lorderen.trackbase.travel.TravelHelper
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import java.text.DecimalFormat

class NaviExpenseFragment : BaseFragment<RoutePlanDetailModel, TravelFragmentNaviExpenseBinding>(),
    FragmentUtils.OnBackClickListener {

    companion object {

        /*公交路线信息*/
        const val INTENT_KEY_BUS_PATH = "bus_path"

        /*起始站*/
        const val INTENT_KEY_START_STATION = "start_station"

        /*终点站*/
        const val INTENT_KEY_END_STATION = "end_station"

        /*行程单信息*/
        const val INTENT_KEY_REMIND_ID = "remind_id"

        /**
         * 创建新实例
         */
        fun newInstance(
            bus: BusPath?,
            startStation: MapLocation?,
            endStation: MapLocation?,
            remindId: String?
        ): NaviExpenseFragment {
            // Any argument may be null. Null stations leave empty name texts, and a null bus path
            // skips the mileage and fare fields.
            return NaviExpenseFragment().apply {
                val b = Bundle()
                b.putParcelable(INTENT_KEY_BUS_PATH, bus)
                b.putParcelable(INTENT_KEY_START_STATION, startStation)
                b.putParcelable(INTENT_KEY_END_STATION, endStation)
                b.putString(INTENT_KEY_REMIND_ID, remindId)
                arguments = b
            }
        }
    }

    /**
     * The cast runs on each use, so this fragment must be hosted by MapsActivity or it throws.
     */
    private val act
        get() = baseAct as MapsActivity

    override fun initView(savedInstanceState: Bundle?) {
        val bus = getParcelable<BusPath>(INTENT_KEY_BUS_PATH)
        val startStation = getParcelable<MapLocation?>(INTENT_KEY_START_STATION)
        val endStation = getParcelable<MapLocation?>(INTENT_KEY_END_STATION)
        // mNaviUsedTime is truncated to Int and handed to formatDuration as a string.
        mBinding.realUseTime.text =
            "实际用时" + TravelHelper.formatDuration(act.mNaviUsedTime.toInt().toString())
        mBinding.txtHintAlreadyArrive.text =
            "行程已结束"
        mBinding.txtStart.text =
            startStation?.name
        mBinding.txtDestination.text =
            endStation?.name
        // Total mileage is bus plus walking distance. For example, 5200 m by bus and 800 m on foot
        // shows 6000 m.
        if (bus != null) {
            // 本次里程
            TravelHelper.showDistanceSpan(mBinding.txtThisMileage, bus.busDistance + bus.walkDistance)
            // 步行里程
            TravelHelper.showDistanceSpan(mBinding.txtWalkMileage, bus.walkDistance)
            // 公交里程
            TravelHelper.showDistanceSpan(mBinding.txtBusMileage, bus.busDistance)
            // 预估费用
            val nf = DecimalFormat("0.00")
            // The 0.00 pattern always prints two decimals, so a cost of 3.5 shows as ￥3.50 and 2
            // shows as ￥2.00.
            mBinding.txtEstimatedCost.text = "￥" + nf.format(bus.cost)
        }

        // The 200 ms delay gives the bottom sheet time to lay out, so its height is set when read.
        // The last argument is that height plus 200 px, and the first two are 50 dp each.
        ThreadUtils.runOnUiThreadDelayed(
            {
                /*缩放在可见范围中*/
                val padding = SizeUtils.dp2px(50f)
                EventBus.getDefault().post(
                    EventMessage.ZoomOverlay(
                        padding,
                        padding,
                        ScreenUtils.getScreenWidth() * 3,
                        mBinding.naviExpenseBottomSheet.height + 200
                    )
                )
            },
            200
        )
    }

    /**
     * Finishes MapSearchActivity and the host activity, and returns true so the back press counts
     * as handled.
     */
    override fun onBackClick(): Boolean {
        ActivityUtils.finishActivity(MapSearchActivity::class.java)
        baseAct.finish()
        return true
    }

    override fun onBindViewClick() {
        // All three views close MapSearchActivity and call finish. Only btnGoAppraise opens a page
        // first.
        arrayOf(mBinding.btnFinish, mBinding.btnGoAppraise, mBinding.ivBack).setOnClickThrottled { v ->
            when (v) {
                /*结束*/
                mBinding.btnFinish -> {
                    ActivityUtils.finishActivity(MapSearchActivity::class.java)
                    finish()
                }
                /*去评价*/
                mBinding.btnGoAppraise -> {
                    // The remind id read back from arguments is appended as the remindId query
                    // value of the evaluation page opened through the "mpaas" type.
                    CommonJumpUtils.openPage(baseAct,
                        "mpaas",
                        "pages/trip/evaluate/index?remindId=" + getString(
                            INTENT_KEY_REMIND_ID
                        ))
                    ActivityUtils.finishActivity(MapSearchActivity::class.java)
                    finish()
                }
                /*返回*/
                mBinding.ivBack -> {
                    ActivityUtils.finishActivity(MapSearchActivity::class.java)
                    finish()
                }
            }
        }
    }
}
