/*
 * Binds each article to the life-item layout. The title passes through TextFormatter.format before
 * display. The image is a bundled resource loaded with the thumbnail cache strategy, so item data
 * never changes the picture.
 */
package com.lorderen.app.donghu.adapter

import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.databinding.ItemLifeInfluencerMarkBinding
import com.lorderen.app.donghu.model.response.AriticleResponse
import com.lorderen.trackbase.ext.TextFormatter
import com.lorderen.trackbase.image.CacheStrategy
import com.lorderen.trackbase.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 生活文章卡片：缩略图 + 标题
 */
class CommonLifeAdapter : BaseQuickAdapter<AriticleResponse, BaseViewHolder>(R.layout.item_life_influencer_mark) {
    override fun convert(holder: BaseViewHolder, item: AriticleResponse) {
        // The binding is created again from the holder's view on every convert call and is not
        // stored.
        val binding = ItemLifeInfluencerMarkBinding.bind(holder.itemView)
        binding.tvItemTitle.text = TextFormatter.format(item.title)
        // 文章没有配图，统一显示内置缩略图
        ImageLoader.with(context)
            .loadResource(R.mipmap.home_life_mark_thumb_ic)
            .cacheStrategy(CacheStrategy.THUMBNAIL)
            .into(binding.ivItemThumb)
    }
}
