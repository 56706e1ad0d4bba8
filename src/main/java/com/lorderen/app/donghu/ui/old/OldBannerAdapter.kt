/*
 * Binds banner pages that inflate item_venue_banner; Glide loads each item's thumbnail into
 * bannerIv with corners rounded by the radius in dp. With a positive aspect ratio the request gets
 * a fixed pixel size derived from the screen width; otherwise Glide sizes the image itself.
 */
package com.lorderen.app.donghu.ui.old

import android.content.Context
import android.widget.ImageView
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.model.data.BoothResourceRspDataBoothResources
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class OldBannerAdapter @JvmOverloads constructor(
    private val context: Context,
    private val cornerRadius: Int = 5,
    private var aspectRatio: Double = 0.0 // 宽高比 (width/height)
) : BaseBannerAdapter<BoothResourceRspDataBoothResources>() {

    /**
     * Lets callers give only a ratio while keeping the default corner radius of 5.
     */
    constructor(context: Context, aspectRatio: Double) : this(context, 5, aspectRatio)

    override fun bindData(
        holder: BaseViewHolder<BoothResourceRspDataBoothResources>?,
        data: BoothResourceRspDataBoothResources?,
        position: Int,
        pageSize: Int
    ) {
        val imageView: ImageView? = holder?.findViewById(R.id.bannerIv)

        if (aspectRatio > 0) {
            // Width is the screen width minus 14 dp on each side, e.g. 1080 px minus 2 × 42 px at
            // density 3 gives 996 px; a ratio of 2.0 then gives a height of 498 px.
            val screenWidth: Double = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14.0f) * 2).toDouble()
            val targetHeight: Double = screenWidth / aspectRatio

            Glide.with(context)
                .load(data?.thumbnail)
                .override(screenWidth.toInt(), targetHeight.toInt())
                .apply(RequestOptions().transform(RoundedCorners(SizeUtils.dp2px(cornerRadius.toFloat()))))
                .into(imageView!!)
        } else {
            Glide.with(context)
                .load(data?.thumbnail)
                .apply(RequestOptions().transform(RoundedCorners(SizeUtils.dp2px(cornerRadius.toFloat()))))
                .into(imageView!!)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_venue_banner
    }
}
