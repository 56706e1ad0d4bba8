/*
 * Supplies banner pages from item_home_banner and fills each page's banner_image with the
 * thumbnail URL of its booth resource. Only the thumbnail is bound, so the resource's other fields
 * have no effect on the page.
 */
package com.lorderen.app.donghu.adapter

import android.widget.ImageView
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.model.data.BoothResourceRspDataBoothResources
import com.lorderen.trackbase.image.ImageLoader
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * 首页 banner：展示展位资源的缩略图
 */
class HomeBannerAdapter : BaseBannerAdapter<BoothResourceRspDataBoothResources>() {

    override fun bindData(
        holder: BaseViewHolder<BoothResourceRspDataBoothResources>,
        data: BoothResourceRspDataBoothResources,
        position: Int,
        pageSize: Int
    ) {
        ImageLoader.with(holder.itemView.context)
            .loadUrl(data.thumbnail)
            .into(holder.itemView.findViewById<ImageView>(R.id.banner_image))
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_home_banner
}
