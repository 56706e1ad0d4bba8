/*
 * Renders one charging station's card from a ChargeStationInfo: name, address, distance, idle and
 * total counts for the two kinds of pile, per-unit prices, tags, badges and parking note. The
 * station arrives as a Serializable under the "data" argument that newInstance writes. initView
 * reads it into mData and calls loadData, and setNewData swaps it and re-renders the same views. A
 * click does one of three things: it posts an EventBus message to show the list, opens the
 * station's H5 detail page by stationId, or hands the coordinates and name to MapUtil for
 * navigation.
 */
package com.lorderen.app.donghu.ui.near

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.SpanUtils
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.adapter.CommentTagAdapter
import com.lorderen.app.donghu.base.BaseFragment
import com.lorderen.app.donghu.databinding.FragmentNearChargeDetailBinding
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.h5.H5Activity
import com.lorderen.app.donghu.h5.jsapi.utils.map.MapUtil
import com.lorderen.app.donghu.model.data.CommonTagBean
import com.lorderen.app.donghu.model.response.ChargeStationInfo
import com.lorderen.app.donghu.ui.main.viewmodel.NearViewModel
import com.lorderen.lib.mvvmhelper.ext.clicks
import org.greenrobot.eventbus.EventBus
import com.lorderen.trackbase.location.LocationState
import com.lorderen.trackbase.link.TextFormatUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SizeUtils

class NearChargeDetailFragment : BaseFragment<NearViewModel, FragmentNearChargeDetailBinding>() {

    /**
     * Must be set before loadData or any click runs, and initView and setNewData are the only
     * places that assign it.
     */
    lateinit var mData: ChargeStationInfo

    override fun lazyLoadData() {

    }

    override fun onLoadRetry() {
    }

    private fun loadData() {
        val resp = mData
        mBinding.tvTitle.text = resp.stationName
        mBinding.tvContent.text = resp.stationAddress
        mBinding.tvDistance.text = TextFormatUtils.formatTwoDecimal(LocationState.getDistance(LatLng(resp.lat, resp.lon)).toString()) + "km"
        // Renders as "空" followed by idle/total, so exchangeIdle 3 and exchangeTotal 8 give
        // "空3/8".
        mBinding.tvSlow.text = "空" + resp.exchangeIdle + "/" + resp.exchangeTotal
        mBinding.tvQuick.text = "空" + resp.straightIdle + "/" + resp.straightTotal

        val tvright = mBinding.tvPriceQuick
        val tvleft = mBinding.tvPriceSlow

        // Builds the price as a 12sp "￥", then the two-decimal price at 18sp in bold, then a 12sp
        // "/度" suffix.
        SpanUtils.with(tvright).append("￥").setFontSize(SizeUtils.sp2px(12F)).append(TextFormatUtils.formatTwoDecimal(resp.fastPrice.toString())).setFontSize(SizeUtils.sp2px(18F)).setBold()
            .append("/度").setFontSize(SizeUtils.sp2px(12F)).create()


        SpanUtils.with(tvleft).append("￥").setFontSize(SizeUtils.sp2px(12F)).append(TextFormatUtils.formatTwoDecimal(resp.slowPrice.toString())).setFontSize(SizeUtils.sp2px(18F)).setBold()
            .append("/度").setFontSize(SizeUtils.sp2px(12F)).create()
        if (resp.fastPrice != null && resp.fastPrice != 0.0) {
            mBinding.space.visibility = View.VISIBLE
            mBinding.llQuickLayout.visibility = View.VISIBLE
        } else {
            mBinding.space.visibility = View.GONE
            mBinding.llQuickLayout.visibility = View.GONE

        }
        // This block runs after the fast-price one and sets space again, so the slow price alone
        // decides it. For example, fastPrice 1.2 with slowPrice 0.0 shows the quick layout but
        // hides space.
        if (resp.slowPrice != null && resp.slowPrice != 0.0) {
            mBinding.space.visibility = View.VISIBLE
            mBinding.llSlowLayout.visibility = View.VISIBLE
        } else {
            mBinding.space.visibility = View.GONE
            mBinding.llSlowLayout.visibility = View.GONE
        }

        val tags = mBinding.tagsCharging
        if (CollectionUtils.isNotEmpty(resp.stationTags)) {
            tags.visibility = View.VISIBLE
            val tagsAdapter = CommentTagAdapter<CommonTagBean>(mActivity, false)
            tags.adapter = tagsAdapter
            val list = ArrayList<CommonTagBean>()
            for (index in 0 until resp.stationTags!!.size) {
                list.add(CommonTagBean(resp.stationTags!![index]))
            }
            tagsAdapter.setData(list)
        } else {
            // INVISIBLE rather than GONE keeps the tag row's room in the layout when the station
            // has no tags.
            tags.visibility = View.INVISIBLE
        }
        val chargingInfoRootView = mBinding.chargingInfoRootView
        // A selected card gets a 1dp theme-colored stroke, while an unselected one gets a white
        // stroke color that matches its white fill.
        if (resp.isSelected) {
            chargingInfoRootView.shapeDrawableBuilder.setRadius(SizeUtils.dp2px(12F).toFloat()).setSolidColor(ColorUtils.getColor(R.color.white))
                .setStrokeWidth(SizeUtils.dp2px(1F)).setStrokeColor(ColorUtils.getColor(R.color.theme_color)).intoBackground()
        } else {
            chargingInfoRootView.shapeDrawableBuilder.setRadius(SizeUtils.dp2px(12F).toFloat()).setSolidColor(ColorUtils.getColor(R.color.white))
                .setStrokeColor(ColorUtils.getColor(R.color.white)).intoBackground()
        }


        val llDistance = mBinding.llDistance
        val tvDistance = mBinding.tvBottomDistance
        val locationHelper = LocationState
        // The bottom distance row shows only when LocationState has a location, and is hidden
        // otherwise rather than showing a computed value.
        if (locationHelper.hasLocation()) {
            llDistance.visibility = View.VISIBLE
            tvDistance.text = (TextFormatUtils.formatTwoDecimal(locationHelper.getDistanceToMe(
                LatLng(resp.lat, resp.lon)
            ).toString()) + "km")
        } else {
            llDistance.visibility = View.GONE
        }
        // TextUtils.isEmpty is true for null as well as "", so a missing remark hides the whole
        // hint row.
        if (TextUtils.isEmpty(resp.parkingChargeRemark)) {
            mBinding.llParkingHint.visibility = View.GONE
        } else {
            mBinding.llParkingHint.visibility = View.VISIBLE
        }
        mBinding.tvParkingHint.text = "" + resp.parkingChargeRemark

        //是否是企业权益、是否为会员
        mBinding.enterpriseEquityIv.visibility = if (resp.hasEnterpriseEquity == "1") View.VISIBLE else View.GONE
        // A vipType that is null or empty hides the VIP icon, and any non-empty value shows it.
        mBinding.ivVipType.visibility = if (!resp.vipType.isNullOrEmpty()) View.VISIBLE else View.GONE
        mBinding.ivPlugAndCharge.visibility = if (resp.plugChargeSupported == 1) View.VISIBLE else View.GONE
        mBinding.ivHoldFeetype.visibility = if (!TextUtils.isEmpty(resp.holdFeeType)) View.VISIBLE else View.GONE

    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing "data" argument makes this cast fail, so the fragment has to be built through
        // newInstance.
        mData = bundle?.getSerializable("data") as ChargeStationInfo
        loadData()
    }

    override fun onBindViewClick() {
        super.onBindViewClick()
        clicks(
            arrayOf(mBinding.llList, mBinding.chargingInfoRootView, mBinding.llNavigation),
            listener = {
                if (it == mBinding.llList){
                    EventBus.getDefault().post(EventMessage.ShowChargeList())
                }else if (it == mBinding.chargingInfoRootView){
                    // The station id fills %1$s in the H5 route, and the route is then appended
                    // after the hash of the H5 base address.
                    val routerUrl = String.format("pages/nearby/station-detail/index?stationId=%1\$s", mData.stationId)
                    val url = "https://h5.example/#/$routerUrl"
                    H5Activity.launch(activity, url)
                }else if (it == mBinding.llNavigation){
                    mData.apply { MapUtil.showMapListNavi(lat, lon, stationName) }
                }
            }
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onLoadRetry has an empty body here, so becoming visible again does not re-render, and
        // fresh data has to come through setNewData.
        if (!hidden) {
            onLoadRetry()
        }
    }

    fun setNewData(data: ChargeStationInfo) {
        mData = data
        loadData()
    }

    companion object {
        fun newInstance(model: ChargeStationInfo): NearChargeDetailFragment {
            val fragment = NearChargeDetailFragment()
            val args = Bundle()
            args.putSerializable("data", model)
            fragment.arguments = args
            return fragment
        }
    }

}
