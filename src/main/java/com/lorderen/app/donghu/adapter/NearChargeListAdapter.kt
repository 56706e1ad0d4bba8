/*
 * Binds charging-station cards. Each row shows the name, address, distance, idle-and-total counts
 * for two charger kinds, and fast and slow prices built as sized spans. The price blocks, tags,
 * distance row, parking hint and several badge icons are shown or hidden from the item's fields.
 * The card border depends on item.isSelected, so a selection change shows only after the row is
 * rebound. Every visibility is set in both directions because views are recycled between items.
 */
package com.lorderen.app.donghu.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.amap.api.maps.model.LatLng
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.model.data.CommonTagBean
import com.lorderen.app.donghu.model.response.ChargeStationInfo
import com.lorderen.app.donghu.widget.flowtag.FlowTagLayout
import com.lorderen.trackbase.link.TextFormatUtils
import com.lorderen.trackbase.location.LocationState
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout

class NearChargeListAdapter : BaseQuickAdapter<ChargeStationInfo, BaseViewHolder>(R.layout.item_near_charge) {

    override fun convert(holder: BaseViewHolder, item: ChargeStationInfo) {
        holder.setText(R.id.tv_title,item.stationName)
        holder.setText(R.id.tv_content,item.stationAddress)
        // lat and lon must be non-null here, or the !! throws before the row finishes binding. The
        // distance from LocationState is formatted to two decimals and suffixed with km.
        holder.setText(R.id.tv_distance,TextFormatUtils.formatTwoDecimal(LocationState.getDistance(LatLng(item.lat!!,item.lon!!)).toString()) + "km")
        // Each count line is a fixed prefix, then the idle number, a slash and the total; 3 idle
        // out of 8 gives 3/8 after the prefix.
        holder.setText(R.id.tv_slow,"空${item.exchangeIdle}/${item.exchangeTotal}")
        holder.setText(R.id.tv_quick,"空${item.straightIdle}/${item.straightTotal}")

        val priceQuickTv = holder.getView<TextView>(R.id.tv_price_quick)
        val priceSlowTv = holder.getView<TextView>(R.id.tv_price_slow)
        // In SpanUtils each setter styles the segment appended just before it. So the currency
        // sign and the unit are 12sp, and only the price number is 18sp and bold.
        SpanUtils.with(priceQuickTv)
            .append("￥").setFontSize( SizeUtils.sp2px(12f)) .append(TextFormatUtils.formatTwoDecimal(item.fastPrice.toString())).setFontSize(SizeUtils.sp2px(18f))
            .setBold()
            .append("/度").setFontSize(SizeUtils.sp2px(12f))
            .create()
        SpanUtils.with(priceSlowTv)
            .append("￥").setFontSize( SizeUtils.sp2px(12f)) .append(TextFormatUtils.formatTwoDecimal(item.slowPrice.toString())).setFontSize(SizeUtils.sp2px(18f))
            .setBold()
            .append("/度").setFontSize(SizeUtils.sp2px(12f))
            .create()

        // A price of null or 0.0 hides its block. Both checks write R.id.space and the slow check
        // runs last, so the slow price alone decides whether the spacer shows.
        if (item.fastPrice == 0.0 || item.fastPrice == null) {
            holder.setGone(R.id.space,true)
            holder.setGone(R.id.ll_quick_layout,true)
        }else{
            holder.setGone(R.id.space,false)
            holder.setGone(R.id.ll_quick_layout,false)
        }
        if (item.slowPrice == 0.0 || item.slowPrice == null) {
            holder.setGone(R.id.space,true)
            holder.setGone(R.id.ll_slow_layout,true)
        }else{
            holder.setGone(R.id.space,false)
            holder.setGone(R.id.ll_slow_layout,false)
        }

        val tagLayout = holder.getView<FlowTagLayout>(R.id.tags_charging)
        // Each tag string is wrapped in a CommonTagBean, and a new tag adapter is set on every
        // bind. With no tags the layout turns INVISIBLE rather than GONE, so it keeps its space.
        if (CollectionUtils.isNotEmpty(item.stationTags)) {
            tagLayout.visibility = View.VISIBLE
            val adapter = CommentTagAdapter<CommonTagBean>(context)
            tagLayout.adapter = adapter
            val list = mutableListOf<CommonTagBean>()
            for (i in 0 until (item.stationTags.size)) {
                list.add(CommonTagBean(item.stationTags[i]))
            }
            adapter.addTags(list)
        }else{
            tagLayout.visibility = View.INVISIBLE
        }


        val chargingInfoRootView = holder.getView<ShapeLinearLayout>(R.id.charging_info_root_view)
        // Selected items get a theme-colored border
        if (item.isSelected) {
            chargingInfoRootView.shapeDrawableBuilder
                .setRadius(SizeUtils.dp2px(12f).toFloat())
                .setSolidColor(ColorUtils.getColor(R.color.white))
                .setStrokeWidth(SizeUtils.dp2px(1f))
                .setStrokeColor(ColorUtils.getColor(R.color.theme_color))
                .intoBackground()
        } else {
            // The unselected branch sets no stroke width and paints the stroke white over the
            // white fill, so any stroke drawn blends into the background.
            chargingInfoRootView.shapeDrawableBuilder
                .setRadius(SizeUtils.dp2px(12f).toFloat())
                .setSolidColor(ColorUtils.getColor(R.color.white))
                .setStrokeColor(ColorUtils.getColor(R.color.white))
                .intoBackground()
        }
        val distanceLayout = holder.getView<LinearLayout>(R.id.ll_distance)
        val distanceTv = holder.getView<TextView>(R.id.tv_bottom_distance)
        // The bottom distance is shown only when LocationState has a location, and it is measured
        // with getDistanceToMe.
        if (LocationState.hasLocation()){
            distanceLayout.visibility = View.VISIBLE
            distanceTv.text = TextFormatUtils.formatTwoDecimal(LocationState.getDistanceToMe(LatLng(item.lat,item.lon)).toString()) + "km"
        }else{
            distanceLayout.visibility = View.GONE
        }

        // Appending "" turns the nullable name into a String. A null name would read "null", but
        // the check above has already hidden its row.
        holder.getView<LinearLayout>(R.id.ll_parking_hint).visibility = if (TextUtils.isEmpty(item.parkingChargeTypeName)) View.GONE else View.VISIBLE
        holder.getView<TextView>(R.id.tv_parking_hint).text = item.parkingChargeTypeName + ""

        // hasEnterpriseEquity is compared with the string "1", while plugChargeSupported is
        // compared with the number 1. Any other value, null included, hides the badge.
        holder.setGone(R.id.enterprise_equity_iv,item.hasEnterpriseEquity != "1")

        holder.setGone(R.id.iv_vip_type,item.vipType.isNullOrEmpty())
        holder.setGone(R.id.iv_plug_and_charge, item.plugChargeSupported != 1)
        holder.setGone(R.id.iv_hold_feetype, TextUtils.isEmpty(item.holdFeeType))
    }

}
