/*
 * Binds each TravelItem to an R.layout.item_travel row. convert loads item.imageRes into R.id.img
 * with Glide and attaches a click listener to that image only, forwarding the row view and the
 * item to onItemClickListener. The title is not drawn, and with no listener set, taps do nothing.
 */
package com.lorderen.app.donghu.ui.old

import android.view.View
import android.widget.ImageView
import com.lorderen.app.donghu.R
import com.lorderen.trackbase.travel.TravelItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.Glide

class OldTravelAdapter : BaseQuickAdapter<TravelItem, BaseViewHolder>(R.layout.item_travel) {

    var onItemClickListener: OnItemClickListener<TravelItem>? = null

    interface OnItemClickListener<FunctionItem> {
        fun onItemClick(view: View?, bean: TravelItem)
    }

    override fun convert(holder: BaseViewHolder, item: TravelItem) {
        Glide.with(context).load(item.imageRes).into(holder.getView<ImageView>(R.id.img))
        holder.itemView.findViewById<ImageView>(R.id.img).setOnClickListener {
            onItemClickListener?.onItemClick(holder.itemView, item)
        }
    }
}
