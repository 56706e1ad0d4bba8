/*
 * Binds article rows with formatted title text, a timestamp line and a fixed local thumbnail
 * image.
 */
package com.lorderen.app.donghu.adapter

import android.view.View
import android.widget.ImageView
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.model.response.AriticleResponse
import com.lorderen.lib.mvvmhelper.ext.getStringById
import com.lorderen.trackbase.ext.TextFormatter
import com.lorderen.trackbase.image.CacheStrategy
import com.lorderen.trackbase.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HotNewsAdapter : BaseQuickAdapter<AriticleResponse, BaseViewHolder>(R.layout.item_life_hot_news) {
    override fun convert(holder: BaseViewHolder, item: AriticleResponse) {
        holder.setText(R.id.tv_item_title, TextFormatter.format(item.title))
        holder.setText(R.id.tv_item_subtitle, TextFormatter.format(item.title))
        // The app name string and niceDate are joined with no separator, so any spacing has to
        // come from the string resource or from niceDate itself.
        holder.setText(R.id.tv_item_time_stamp, getStringById(R.string.app_name) + item.niceDate)
        // Every row loads the same mipmap resource; the article supplies no image.
        ImageLoader.with(context)
            .loadResource(R.mipmap.home_life_mark_thumb_ic)
            .cacheStrategy(CacheStrategy.THUMBNAIL)
            .into(holder.getView<View>(R.id.iv_item_thumb) as ImageView)
    }
}
