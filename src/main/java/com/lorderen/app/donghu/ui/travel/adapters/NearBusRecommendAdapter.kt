/*
 * Binds nearby bus-line recommendations to rows showing the line name, the next bus's wait and
 * stop count, the terminal, the distance and the nearest stop's name. Only one of the collect and
 * no_collect views is shown at a time, chosen by isFavoritesLine. A distance over 1000 is divided
 * by 1000 and shown with "km", and any other distance is shown with "m". Both favourite views
 * report through onItemChildClick, and the "out" view reports through onItemClick. Each call
 * passes the whole row view and the bound item, so the listener has to tell adding a favourite
 * from removing one by reading the item's isFavoritesLine.
 */
package com.lorderen.app.donghu.ui.travel.adapters

import android.view.View
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.model.response.NearRecommendResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout

class NearBusRecommendAdapter :
    BaseQuickAdapter<NearRecommendResponse, BaseViewHolder>(R.layout.item_near_station) {

    /**
     * The methods name the model class by its full package path, because inside this interface the
     * plain name refers to the type parameter.
     */
    interface OnItemClickListener<NearRecommendResponse> {
        fun onItemClick(view: View?, item: com.lorderen.app.donghu.model.response.NearRecommendResponse)
        fun onItemChildClick(view: View?, item: com.lorderen.app.donghu.model.response.NearRecommendResponse)
    }

    //控制点击，例如收藏和取消收藏，以及备用方案
    @get:JvmName("getRecommendClickListener")
    var onItemClickListener: OnItemClickListener<NearRecommendResponse>? = null

    override fun convert(holder: BaseViewHolder, item: NearRecommendResponse) {
        if (item.isFavoritesLine) {
            holder.setVisible(R.id.collect, true)
            holder.setVisible(R.id.no_collect, false)
        } else {
            holder.setVisible(R.id.collect, false)
            holder.setVisible(R.id.no_collect, true)
        }
        //路线名
        holder.setText(R.id.bus, item.lineName)
        //还有多少分钟左右
        var last = "0"
        var outerTime = "0"
        if (item.recentBusStationNum != 0) {
            outerTime = item.recentBusStationNum.toString()
        }
        if (item.recentBusTime != 0) {
            last = item.recentBusTime.toString()
        }
        // Waits over 30 minutes replace the minute count with a half-hour-plus label. For example,
        // time 12 with 3 stations gives "12分钟·3站", and time 45 with 3 stations gives "超过半小时·3站".
        holder.setText(
            R.id.station,
            if (item.recentBusTime > 30) "超过半小时·${outerTime}站" else "${last}分钟·${outerTime}站"
        )

        //终点站名称
        holder.setText(R.id.address, item.endStationName)
        //距离
        holder.setText(
            R.id.distance,
            if (item.recentStationDistance > 1000) "${item.recentStationDistance / 1000}km" else "${item.recentStationDistance}m"
        )
        //去哪几站的站名
        holder.setText(R.id.go_to, item.recentStationName)
        //收藏
        holder.itemView.findViewById<ShapeLinearLayout>(R.id.collect).setOnClickListener {
            // This is the same callback with the same arguments as the no_collect click, so both
            // favourite states reach one handler.
            onItemClickListener?.onItemChildClick(holder.itemView, item)
        }
        //取消收藏
        holder.itemView.findViewById<ShapeLinearLayout>(R.id.no_collect).setOnClickListener {
            onItemClickListener?.onItemChildClick(holder.itemView, item)
        }
        //备用方案
        holder.itemView.findViewById<ShapeLinearLayout>(R.id.out).setOnClickListener {
            // The backup-plan view is the only one routed to onItemClick.
            onItemClickListener?.onItemClick(holder.itemView, item)
        }
    }
}
