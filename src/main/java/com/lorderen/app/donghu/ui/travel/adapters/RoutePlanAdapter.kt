/*
 * Renders transit route options for MapsActivity as cards. Each card shows a price, a duration, a
 * walking and stop-count summary, and a horizontal strip of the route's non-walking legs drawn by
 * the nested SegmentModeAdapter. The selection is kept in selectSet, keyed by adapter position.
 * setSelect replaces it with a single entry and rebinds the whole list, and convert gives the
 * selected card a theme-coloured border and every other card a white one. A tap on any leg in a
 * card's strip calls the OnSegmentSelectListener's onSelected with no arguments.
 */
package com.lorderen.app.donghu.ui.travel.adapters

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.ui.travel.activitys.MapsActivity
import com.lorderen.app.donghu.ui.travel.tools.TransitBean
import com.lorderen.app.donghu.ui.travel.tools.TripModelBean
import com.lorderen.trackbase.travel.TravelHelper
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView

class RoutePlanAdapter(private val mAct: MapsActivity) : BaseQuickAdapter<TransitBean, BaseViewHolder>(R.layout.travel_item_route_list) {

    /**
     * Keyed by adapter position. The value is the item at that position, but convert checks only
     * the keys. getSelectSet hands out this same map.
     */
    @SuppressLint("UseSparseArrays")
    private val selectSet = HashMap<Int, Any>()

    private var isSelectDepartTime= true
    private var mListener: OnSegmentSelectListener? = null
    private var mStrategy:String? = null

    //只保留一个选中项并刷新列表
    fun setSelect(position: Int) {
        // Positions past the end are ignored. With 3 items, for example, setSelect(3) returns and
        // leaves the selection as it was.
        if (position > itemCount - 1)
            return

        selectSet.clear()
        selectSet[position] = getItem(position)
        // A full refresh is needed so that the previously selected card also rebinds and gets its
        // white border back.
        notifyDataSetChanged()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder: BaseViewHolder, item: TransitBean) {
        // Selection is matched by the position looked up for this item, not by the holder's
        // position.
        val pos = getItemPosition(item)

        holder.setVisible(R.id.tv_flag, false)

        // A route counts as walking-only when it has exactly one segment and TravelHelper reports
        // its main type as walking. Such routes, and every route while the activity's vehicle mode
        // is walking, show an empty price.
        val isWalkingOnly = item.segments != null && item.segments?.size == 1
                && TextUtils.equals(TravelHelper.getTransitMainType(item), "walking")
        holder.setText(R.id.tv_price, if (TextUtils.equals(mAct.mVehicles, "walking") || isWalkingOnly) "" else TravelHelper.formatPrice(item.cost))

        val rl_item = holder.getView<ShapeLinearLayout>(R.id.ll_item)
        if (selectSet.containsKey(pos)) {
            // Both branches use the same stroke width and radius, and only the stroke colour
            // differs.
            rl_item.shapeDrawableBuilder.setStrokeWidth(SizeUtils.dp2px(2f)).setRadius(SizeUtils.dp2px(12f).toFloat()).setStrokeColor(ColorUtils.getColor(R.color.theme_color)).intoBackground()
        } else {
            rl_item.shapeDrawableBuilder.setStrokeWidth(SizeUtils.dp2px(2f)).setRadius(SizeUtils.dp2px(12f).toFloat()).setStrokeColor(ColorUtils.getColor(R.color.white)).intoBackground()
        }

        holder.setText(R.id.tv_time, TravelHelper.formatDurationText(item.duration))

        val sb = StringBuilder()
        // The walking part is added only when the walk distance is above zero.
        if (item.busPath.walkDistance > 0f) {
            sb.append("步行${TravelHelper.formatDistanceKm(item.busPath.walkDistance.toString())}")
        }
        // The stop count sums passStationNum + 1 over every bus line of every step. For example,
        // lines passing 4 and 2 stations give 5 + 3 = 8.
        if (item.busPath.steps!=null && item.busPath.steps.size > 0) {
            sb.append(" · ")
            var i = 0
            for (step in item.busPath.steps) {
                for (busLine in step.busLines) {
                    i += (busLine.passStationNum + 1)
                }
            }
            sb.append("${i}站")
        }
        holder.setText(R.id.tv_desc, sb.toString())


        val rv = holder.getView<RecyclerView>(R.id.rv_riding_mode)
        // A new layout manager and SegmentModeAdapter are created on every bind, so each card's
        // strip holds only this item's legs.
        rv.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        val adapter = SegmentModeAdapter()
        rv.adapter = adapter
        // The click handler is attached only if mListener was already set when this row was bound.
        // Setting it later affects only rows bound afterwards.
        if(mListener!=null){
            adapter.setOnItemClickListener { adapter, view, position ->
                mListener!!.onSelected()
            }
        }
        //不展示步行段
        val tripModels = item.tripModelBeans.filter {
            // This test matches SegmentModeAdapter's walking check, so that adapter's walking
            // branch is not reached from here.
            !TextUtils.equals(it.tripText,"步行")
        }
        adapter.setNewInstance(tripModels.toMutableList())
    }

    fun getSelectSet():HashMap<Int, Any>{
        return selectSet
    }

    /**
     * Passing null clears the listener for rows bound after this call.
     */
    fun setListener(listener: OnSegmentSelectListener?) {
        this.mListener = listener
    }

    fun setStrategy(strategy:String) {
        this.mStrategy = strategy
    }

    fun setSelectDepartTime(selectDepartTime:Boolean){
        isSelectDepartTime = selectDepartTime
    }



    /**
     * Draws one leg of a route. A walking leg shows an image and any other leg shows a styled line
     * tag. Either way, the arrow after the leg is hidden only on the last item.
     */
    class SegmentModeAdapter : BaseQuickAdapter<TripModelBean,BaseViewHolder>(R.layout.travel_item_route_segment_mode){
        var showGoDirection: Boolean = false

        override fun convert(holder: BaseViewHolder, item: TripModelBean) {
            val tv_name = holder.getView<ShapeTextView>(R.id.tv_name)
            if(item.tripText == "步行"){
                holder.setGone(R.id.tv_name,true)
                holder.setVisible(R.id.tv_img,true)
                holder.setGone(R.id.iv_arrow,getItemPosition(item)==itemCount-1)
            } else {
                holder.setGone(R.id.tv_img,true)
                holder.setVisible(R.id.tv_name,true)

                // showGoDirection stays false unless a caller sets it. When false, a label
                // containing both "(" and ")" is cut from the first "(" onward, so "5(to X)"
                // becomes "5".
                if (showGoDirection) {
                    TravelHelper.styleLineTag(tv_name, item.tripText)
                }else{
                    //去掉括号及其后的方向说明
                    if(!TextUtils.isEmpty(item.tripText) && item.tripText?.contains("(")!! && item.tripText?.contains(")")!!){
                        val startIndex: Int = item.tripText?.indexOf("(")!!
                        val buffer = StringBuffer()
                        buffer.append(item.tripText)
                        val newStr = buffer.delete(startIndex,buffer.length)
                        TravelHelper.styleLineTag(tv_name, newStr.toString())
                    } else {
                        TravelHelper.styleLineTag(tv_name, item.tripText)
                    }
                }


                holder.setGone(R.id.iv_arrow,getItemPosition(item)==itemCount-1)
            }

        }

    }



    /**
     * onSelected carries no position, so the call alone does not say which leg or card was tapped.
     */
    interface OnSegmentSelectListener {
        fun onSelected()
    }


}
