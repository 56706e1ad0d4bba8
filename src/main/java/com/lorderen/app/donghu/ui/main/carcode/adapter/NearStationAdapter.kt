/*
 * Binds nearby stations into rows showing the name, the distance in metres, and one flow tag for
 * each line code with a 路 suffix. At most the first three stations are listed, and the divider is
 * hidden on the row whose position equals itemCount minus one.
 */
package com.lorderen.app.donghu.ui.main.carcode.adapter

import android.widget.TextView
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.adapter.CommentTagAdapter
import com.lorderen.app.donghu.model.response.NearbyStationResp
import com.lorderen.app.donghu.widget.flowtag.FlowTagLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NearStationAdapter : BaseQuickAdapter<NearbyStationResp, BaseViewHolder>(
    R.layout.item_home_station) {
    override fun convert(helper: BaseViewHolder, item: NearbyStationResp) {
        val stationName = helper.getView<TextView>(R.id.stationNameTv)
        val distance = helper.getView<TextView>(R.id.stationDistanceTv)
        stationName.text = item.stationName
        distance.text = "距离"+item.stationDistance+"米(最近)"
        val tfl = helper.getView<FlowTagLayout>(R.id.tagLayout)
        val tagAdapter = CommentTagAdapter<String>(context, false)
        tfl.setAdapter(tagAdapter)
        val tags = ArrayList<String>()
        // Each line becomes one tag, so lineCode 5 yields the tag 5路.
        tags.addAll(item.lineList!!.map { "${it.lineCode}路" })
        tagAdapter.setData(tags)
        helper.setGone(R.id.line_view, getItemPosition(item) == itemCount -1)
    }

    // 最多显示3条
    public override fun getDefItemCount(): Int {
        // With ten stations this returns 3, so three rows bind and the third row has no divider.
        return Math.min(super.getDefItemCount(), 3)
    }
}
