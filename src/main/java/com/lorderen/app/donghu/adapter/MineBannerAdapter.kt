/*
 * Supplies banner pages. Every page uses one layout and loads the resource's thumbnail URL into
 * its banner image with the banner cache strategy and banner transform.
 */
package com.lorderen.app.donghu.adapter

import android.widget.ImageView
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.model.data.BoothResourceRspDataBoothResources
import com.lorderen.trackbase.image.CacheStrategy
import com.lorderen.trackbase.image.ImageLoader
import com.lorderen.trackbase.transform.ImageTransforms
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class MineBannerAdapter : BaseBannerAdapter<BoothResourceRspDataBoothResources?>() {
    override fun bindData(
        holder: BaseViewHolder<BoothResourceRspDataBoothResources?>?,
        boothResourceBean: BoothResourceRspDataBoothResources?,
        position: Int,
        pageSize: Int
    ) {
        // A null holder skips binding. A null bean still requests an image, with a null URL.
        holder?.let {
            val mImageView = holder.itemView.findViewById<ImageView>(R.id.banner_image)
            ImageLoader.with(it.itemView.context)
                .loadUrl(boothResourceBean?.thumbnail)
                .cacheStrategy(CacheStrategy.BANNER)
                .transform(ImageTransforms.BANNER)
                .into(mImageView)
        }
    }

    /**
     * viewType is ignored, so all pages share item_home_banner.
     */
    override fun getLayoutId(viewType: Int): Int = R.layout.item_home_banner

}
