/*
 * Shows a detail card for one parking station and lets the user open its web page, show the
 * parking list or start navigation. initView reads the station from the fragment arguments into
 * mData, then loadData fills every view from it; setNewData swaps mData and refills the same views
 * without recreating the fragment. A navigation click only asks the view model for entrances, and
 * the observer registered in initView then picks the entrance dialog or direct navigation. Since
 * mData is lateinit, initView or setNewData must run before loadData or any click handler.
 */
package com.lorderen.app.donghu.ui.near

import android.os.Bundle
import android.view.View
import com.amap.api.maps.model.LatLng
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.adapter.CommentTagAdapter
import com.lorderen.app.donghu.base.BaseFragment
import com.lorderen.app.donghu.databinding.FragmentNearParkingDetailBinding
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.h5.H5Activity
import com.lorderen.app.donghu.h5.jsapi.utils.map.MapUtil
import com.lorderen.app.donghu.model.data.CommonTagBean
import com.lorderen.app.donghu.model.response.ParkingStationInfo
import com.lorderen.app.donghu.ui.main.viewmodel.NearViewModel
import com.lorderen.app.donghu.widget.EntranceBottomDialog
import com.lorderen.lib.mvvmhelper.ext.setOnClickListeners
import com.lorderen.trackbase.image.CacheStrategy
import com.lorderen.trackbase.image.ImageLoader
import org.greenrobot.eventbus.EventBus
import com.lorderen.trackbase.location.LocationState
import com.lorderen.trackbase.link.TextFormatUtils
import com.blankj.utilcode.util.CollectionUtils
import com.lxj.xpopup.XPopup
import java.util.ArrayList

class NearParkingDetailFragment : BaseFragment<NearViewModel, FragmentNearParkingDetailBinding>() {

    companion object {
        /**
         * The station is stored under the key "data"; initView reads the same key back, so the two
         * must stay in step.
         */
        fun newInstance(model: ParkingStationInfo): NearParkingDetailFragment {
            return NearParkingDetailFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable("data", model)
                arguments = bundle
            }
        }
    }

    lateinit var mData: ParkingStationInfo

    /**
     * Left empty because all content comes from the argument rather than a fetch.
     */
    override fun lazyLoadData() {}

    override fun initView(bundle: Bundle?) {
        // The cast is non-null, so arguments without a "data" entry make this line throw.
        mData = getBundle()?.getSerializable("data") as ParkingStationInfo
        loadData()
        // The entrance list arrives only after the navigation click asks for it. If the list
        // passes CollectionUtils.t, the user picks an entrance; otherwise navigation goes straight to the
        // station's own coordinates.
        mViewModel.getEntrances.observe(this) {
            if (CollectionUtils.isNotEmpty(it)) {
                // The popup is destroyed on dismiss, so each entrances result builds a fresh
                // dialog.
                XPopup.Builder(context).hasShadowBg(true).moveUpToKeyboard(false)
                    .isViewMode(true).isDestroyOnDismiss(true)
                    .asCustom(
                        EntranceBottomDialog(requireContext(), it)
                    ).show()
            } else {
                MapUtil.showMapListNavi(mData.latitude.toDouble(), mData.longitude.toDouble(), mData.parkName)
            }
        }
    }

    private fun loadData() {
        mBinding.tvTitle.text = mData.parkName
        mBinding.tvContent.text = mData.location
        // The raw distance is turned to text by joining it to an empty string, cut to two decimals
        // and given a "km" suffix; unlike the bottom row, this is filled whether or not a location
        // is known.
        mBinding.tvDistance.text =
            TextFormatUtils.formatTwoDecimal("" +
                LocationState.getDistance(
                    LatLng(
                        mData.latitude.toDouble(), mData.longitude.toDouble()
                    )
                )
            ) + "km"
        // Shows free over total, e.g. remainNum 3 and plateNum 20 give "空3/20"; the pile rows
        // below use the same form.
        mBinding.tvParking.text = "空${mData.remainNum}/${mData.plateNum}"
        mBinding.tvQuick.text = "空${mData.fastPileAvailableNum}/${mData.fastPileNum}"
        // A station with no fast piles hides the whole fast row; the slow row follows the same
        // rule.
        mBinding.llQuick.visibility = if (mData.fastPileNum == 0) View.GONE else View.VISIBLE
        mBinding.tvSlow.text = "空${mData.slowPileAvailableNum}/${mData.slowPileNum}"
        mBinding.llSlow.visibility = if (mData.slowPileNum == 0) View.GONE else View.VISIBLE
        // Only the first image is shown; an empty list passes an empty address instead.
        val data = if (CollectionUtils.isNotEmpty(mData.imageUrl)) {
            mData.imageUrl[0]
        } else {
            ""
        }
        ImageLoader.with(mActivity).load(data).placeholder(R.mipmap.no_parking_img)
            .error(R.mipmap.no_parking_img)
            .diskCacheStrategy(CacheStrategy.DEFAULT)
            .into(mBinding.ivStation)
        val tagsCharging = mBinding.tagsCharging
        if (CollectionUtils.isNotEmpty(mData.tag)) {
            tagsCharging.visibility = View.VISIBLE
            // A new adapter is built on every loadData, so setNewData replaces the tags rather
            // than adding to them.
            val adapter = CommentTagAdapter<CommonTagBean>(mActivity)
            tagsCharging.adapter = adapter
            val tagList: MutableList<CommonTagBean> = ArrayList()
            for (i in mData.tag) {
                tagList.add(CommonTagBean(i))
            }
            adapter.setData(tagList)
        } else {
            // INVISIBLE keeps the tag row's space in the layout, unlike the GONE used for the
            // other rows.
            tagsCharging.visibility = View.INVISIBLE
        }
        val llDistance = mBinding.llDistance
        val tvBottomDistance = mBinding.tvBottomDistance
        // The bottom distance row appears only when a location is known; otherwise it is removed from
        // the layout.
        if (LocationState.hasLocation()) {
            llDistance.visibility = View.VISIBLE
            tvBottomDistance.text = TextFormatUtils.formatTwoDecimal("" + LocationState.getDistanceToMe(
                LatLng(
                    mData.latitude.toDouble(), mData.longitude.toDouble()
                )
            )) + "km"
        } else {
            llDistance.visibility = View.GONE
        }

        val stagger = mData.stagger
        val staggerTv = mBinding.staggerTv
        // Only the exact string "1" shows the label; any other value, null included, hides it.
        if (stagger == "1") {
            staggerTv.visibility = View.VISIBLE
        } else {
            staggerTv.visibility = View.GONE
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Runs each time the fragment is shown again; onLoadRetry is empty here, so nothing is
            // reloaded.
            onLoadRetry()
        }
    }

    override fun onLoadRetry() {}

    override fun onBindViewClick() {
        super.onBindViewClick()
        setOnClickListeners(
            mBinding.llList,
            mBinding.chargingInfoRootView,
            mBinding.llNavigation
        ) {
            when (it) {
                mBinding.llList -> {
                    // The list button does no navigation itself; it only posts ShowParkingList for
                    // whatever subscriber handles it.
                    EventBus.getDefault().post(EventMessage.ShowParkingList())
                }
                mBinding.chargingInfoRootView -> {
                    val parkId = mData.parkId
                    val distance = mData.distance
                    val s = mData.baseParkType.toString()
                    // E.g. parkId 12, distance 1.5 and baseParkType 2 give
                    // parkId=12&distance=1.5&baseParkType=2; the values go in as-is, without URL
                    // encoding.
                    val format =
                        String.format("pages/parking/nearby/parkDetail?parkId=%1\$s&distance=%2\$s&baseParkType=%3\$s", parkId, distance, s)
                    H5Activity.launch(activity, "https://h5.example/#/" + format)
                }
                mBinding.llNavigation -> {
                    val requestParams = mutableMapOf<String, Any>()
                    requestParams["parkId"] = mData.parkId
                    // Only starts the request; the dialog or navigation follows from the
                    // getEntrances observer set in initView.
                    mViewModel.getEntrance(requestParams)
                }
            }
        }
    }

    /**
     * loadData writes straight to mBinding, so this must only be called while the view binding
     * exists.
     */
    fun setNewData(data: ParkingStationInfo) {
        mData = data
        loadData()
    }
}
