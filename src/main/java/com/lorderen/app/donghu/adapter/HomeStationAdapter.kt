/*
 * Binds nearby-station rows in a list capped at three entries. Each row shows the station name, a
 * distance label, one tag per line in the station's lineList, and a divider. The row at index 0
 * gets a styled distance with an extra colored suffix, and the last visible row hides its divider.
 * Both checks use getItemPosition, so they depend on the capped count from getDefItemCount.
 */
package com.lorderen.app.donghu.adapter

import android.widget.TextView
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.model.response.NearbyStationResp
import com.lorderen.app.donghu.widget.flowtag.FlowTagLayout
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.math.min

class HomeStationAdapter(data: MutableList<NearbyStationResp>) : BaseQuickAdapter<NearbyStationResp, BaseViewHolder>(R.layout.item_home_station, data) {

    override fun convert(holder: BaseViewHolder, item: NearbyStationResp) {
        val stationNameTv = holder.getView<TextView>(R.id.stationNameTv)
        val distanceTv = holder.getView<TextView>(R.id.stationDistanceTv)
        stationNameTv.text = item.stationName
        // The row at index 0 gets two spans: the distance in grey and a suffix in theme color. The
        // click spans carry a null listener and only supply the colors.
        if (getItemPosition(item) == 0) {
            SpanUtils.with(distanceTv)
                .append("距离" + item.stationDistance + "米").setClickSpan(ColorUtils.getColor(R.color._999999), false, null)
                .append("(最近)").setClickSpan(ColorUtils.getColor(R.color.theme_color), false, null)
                .create()
        } else {
            distanceTv.text = "距离" + item.stationDistance + "米"
        }

        val tagLayout = holder.getView<FlowTagLayout>(R.id.tagLayout)
        val adapter = CommentTagAdapter<String?>(context, false)
        tagLayout.adapter = adapter
        val lineNameList = arrayListOf<String?>()
        item.lineList
        // lineList must be non-null here or the !! throws. Each lineCode becomes a label with a
        // fixed suffix, so codes 5 and 12 give two tags.
        for (i in item.lineList!!.indices) {
            lineNameList.add("${item.lineList!![i].lineCode}路")
        }
        adapter.addTags(lineNameList)

        // itemCount follows the capped count. With five stations and no header or footer it is 3,
        // so the divider is hidden only on the row at index 2.
        holder.setGone(R.id.line_view, getItemPosition(item) == itemCount -1)

    }

    // Shows at most the three nearest stations
    override fun getDefItemCount(): Int = min(super.getDefItemCount(), 3)
}
