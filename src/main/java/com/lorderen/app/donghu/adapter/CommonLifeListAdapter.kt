/*
 * Binds each information item to the same layout as CommonLifeAdapter, but through holder view
 * ids: the title is set unchanged, and the thumbnail URL is loaded into the thumbnail view with
 * the thumbnail cache strategy.
 */
package com.lorderen.app.donghu.adapter

import android.widget.ImageView
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.model.response.InformationContentRspData
import com.lorderen.trackbase.image.CacheStrategy
import com.lorderen.trackbase.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 生活资讯列表：缩略图 + 标题
 */
class CommonLifeListAdapter : BaseQuickAdapter<InformationContentRspData, BaseViewHolder>(R.layout.item_life_influencer_mark) {
    override fun convert(holder: BaseViewHolder, item: InformationContentRspData) {
        holder.setText(R.id.tv_item_title, item.title)
        ImageLoader.with(context)
            .loadUrl(item.thumbnail)
            .cacheStrategy(CacheStrategy.THUMBNAIL)
            .into(holder.getView<ImageView>(R.id.iv_item_thumb))
    }
}
