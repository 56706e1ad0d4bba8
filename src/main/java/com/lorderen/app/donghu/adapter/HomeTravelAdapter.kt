/*
 * Binds travel-content cards. It loads the thumbnail URL into the image with the thumbnail cache
 * strategy, then fills the title, subtitle and the comment, like and collect counts. The like and
 * collect flags each switch their icon and their count color together, so a row always shows one
 * consistent state per flag.
 */
package com.lorderen.app.donghu.adapter

import android.widget.ImageView
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.model.response.InformationContentRspData
import com.lorderen.trackbase.image.CacheStrategy
import com.lorderen.trackbase.image.ImageLoader
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeTravelAdapter (data: MutableList<InformationContentRspData>)
    : BaseQuickAdapter<InformationContentRspData, BaseViewHolder>(R.layout.item_home_travel, data) {
    override fun convert(holder: BaseViewHolder, item: InformationContentRspData) {
        val itemIv = holder.getView<ImageView>(R.id.itemIv)
        ImageLoader.with(context)
            .loadUrl(item.thumbnail)
            .cacheStrategy(CacheStrategy.THUMBNAIL)
            .into(itemIv)

        holder.setText(R.id.titleTv, item.title)
            .setText(R.id.contentTv, item.subtitle)
            .setText(R.id.tv_comment_count,item.commentNumber.toString())
            .setText(R.id.tv_like_count,item.likeNumber.toString())
            .setText(R.id.tv_collect_count,item.collectNumber.toString())

        // Comparing with true means a null hasLiked is shown the same as false: the plain icon and
        // a grey count. Both branches set the icon and color, so a recycled row never keeps the
        // previous item's state.
        holder.setImageResource(R.id.iv_like,if (item.hasLiked == true){ R.mipmap.home_travel_liked_icon}else{ R.mipmap.home_travel_like_icon})
        holder.setTextColor(R.id.tv_like_count,if (item.hasLiked == true){ ColorUtils.getColor(R.color.theme_color)}else{ ColorUtils.getColor(R.color._999999)})
        holder.setImageResource(R.id.iv_collect,if (item.hasCollected == true){ R.mipmap.home_travel_collected_icon}else{ R.mipmap.home_travel_collection_icon})
        holder.setTextColor(R.id.tv_collect_count,if (item.hasCollected == true){ ColorUtils.getColor(R.color.theme_color)}else{ ColorUtils.getColor(R.color._999999)})

    }


}
