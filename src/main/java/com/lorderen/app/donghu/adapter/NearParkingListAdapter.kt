/*
 * Binds each ParkingStationInfo into a row of item_near_parking. convert fills in the name, the
 * address, two distances and the space counts, and hides charger rows that have no piles. It
 * colours a status badge through setDegree, loads the first station image, builds a tag flow from
 * item.tag, and draws a coloured border when item.isSelected is true. Rows are recycled, so every
 * visibility and background is set explicitly for both cases, and no state from a previous item
 * remains.
 */
package com.lorderen.app.donghu.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.amap.api.maps.model.LatLng
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.model.data.CommonTagBean
import com.lorderen.app.donghu.model.response.ParkingStationInfo
import com.lorderen.app.donghu.widget.flowtag.FlowTagLayout
import com.lorderen.trackbase.image.CacheStrategy
import com.lorderen.trackbase.image.ImageLoader
import com.lorderen.trackbase.link.TextFormatUtils
import com.lorderen.trackbase.location.LocationState
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView

class NearParkingListAdapter :
    BaseQuickAdapter<ParkingStationInfo, BaseViewHolder>(R.layout.item_near_parking) {

    /**
     * Maps spaceStatus to a badge label and colour. "00" uses parking_high and "01" uses
     * parking_middle. Any other value falls through to the parking_low label. The same colour goes
     * to the text and the stroke, and intoBackground rebuilds the drawable so the new stroke
     * shows.
     */
    private fun setDegree(
        view: ShapeTextView,
        info: ParkingStationInfo
    ) {
        val color: Int
        val name: String
        if (info.spaceStatus == "00") {
            name = "爆满"
            color = ColorUtils.getColor(R.color.parking_high)
        } else if (info.spaceStatus == "01") {
            name = "拥挤"
            color = ColorUtils.getColor(R.color.parking_middle)
        } else {
            name = "空闲"
            color = ColorUtils.getColor(R.color.parking_low)
        }
        view.setTextColor(color)
        view.text = name
        view.shapeDrawableBuilder.setStrokeColor(color)
            .intoBackground()

    }

    override fun convert(holder: BaseViewHolder, item: ParkingStationInfo) {

        holder.setText(R.id.tv_title, item.parkName)
        holder.setText(R.id.tv_content, item.location)

        holder.setText(
            R.id.tv_distance, TextFormatUtils.formatTwoDecimal("" +
                LocationState.getDistance(
                    LatLng(
                        item.latitude.toDouble(),
                        item.longitude.toDouble()
                    )
                )
            )
                    + "km"
        )
        // Counts read as available/total. For example, remainNum 3 and plateNum 20 show 空3/20, and
        // the charger rows below follow the same pattern.
        holder.setText(R.id.tv_parking, "空${item.remainNum}/${item.plateNum}")
        holder.setText(R.id.tv_quick, "空${item.fastPileAvailableNum}/${item.fastPileNum}")
        // A station with zero fast or slow piles removes that whole row with GONE instead of
        // showing 空0/0.
        holder.setGone(R.id.ll_quick, item.fastPileNum == 0)
        holder.setText(R.id.tv_slow, "空${item.slowPileAvailableNum}/${item.slowPileNum}")
        holder.setGone(R.id.ll_slow, item.slowPileNum == 0)

        val tvDegree = holder.getView<ShapeTextView>(R.id.tv_degree)
        setDegree(tvDegree, item)

        // Only the first image is shown. An empty list gives an empty URL instead of an index
        // error, and the loader is set to show no_parking_img as the placeholder and on error.
        val imgUrl = if (CollectionUtils.isNotEmpty(item.imageUrl)) {
            item.imageUrl[0]
        } else {
            ""
        }
        ImageLoader.with(context)
            .load(imgUrl)
            .placeholder(R.mipmap.no_parking_img)
            .error(R.mipmap.no_parking_img)
            .diskCacheStrategy(CacheStrategy.DEFAULT)
            .into(holder.getView<ImageView>(R.id.iv_station))

        val tagsLayout = holder.getView<FlowTagLayout>(R.id.tags_charging)

        // A new CommentTagAdapter is created on every bind, so tags from a recycled row are
        // replaced, not appended. With no tags the layout is INVISIBLE, which keeps its layout
        // space.
        if (CollectionUtils.isNotEmpty(item.tag)) {
            tagsLayout.visibility = View.VISIBLE
            val mAdapter = CommentTagAdapter<CommonTagBean>(context)
            tagsLayout.adapter = mAdapter
            val tags = ArrayList<CommonTagBean>()
            for (i in 0 until item.tag.size) {
                val name = item.tag[i]
                tags.add(CommonTagBean(name))

            }
            mAdapter.setTags(tags)
        } else {
            tagsLayout.visibility = View.INVISIBLE
        }


        val llDistance = holder.getView<LinearLayout>(R.id.ll_distance)
        val tvBottomDistance = holder.getView<TextView>(R.id.tv_bottom_distance)

        // The bottom distance uses getDistanceToMe and is shown only when a location is known.
        // Otherwise the whole block is removed with GONE.
        if (LocationState.hasLocation()) {
            llDistance.visibility = View.VISIBLE
            tvBottomDistance.text =
                TextFormatUtils.formatTwoDecimal("" +
                    LocationState.getDistanceToMe(
                        LatLng(
                            item.latitude.toDouble(),
                            item.longitude.toDouble()
                        )
                    )
                ) + "km"
        } else {
            llDistance.visibility = View.GONE
        }

        val stagger = item.stagger
        val tvStagger = holder.getView<TextView>(R.id.staggerTv)
        // Only the exact string "1" shows staggerTv, and any other value hides it.
        if (stagger == "1") {
            tvStagger.visibility = View.VISIBLE
        } else {
            tvStagger.visibility = View.GONE
        }

        // Both branches set the radius and fill, so a recycled row always gets a full background.
        // The unselected branch paints the stroke white, the same colour as the fill.
        val rootView = holder.getView<ShapeLinearLayout>(R.id.charging_info_root_view)
        if (item.isSelected) {
            rootView.shapeDrawableBuilder.setRadius(SizeUtils.dp2px(12f).toFloat())
                .setSolidColor(ColorUtils.getColor(R.color.white))
                .setStrokeWidth(SizeUtils.dp2px(1f))
                .setStrokeColor(ColorUtils.getColor(R.color.list_selected_color))
                .intoBackground()
        } else {
            rootView.shapeDrawableBuilder.setRadius(SizeUtils.dp2px(12f).toFloat())
                .setSolidColor(ColorUtils.getColor(R.color.white))
                .setStrokeColor(ColorUtils.getColor(R.color.white))
                .intoBackground()
        }
    }

}
