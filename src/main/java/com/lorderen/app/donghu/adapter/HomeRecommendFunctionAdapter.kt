/*
 * Binds each scene to the text and icon views, with the icon loaded by Glide from the item's icon
 * field.
 */
package com.lorderen.app.donghu.adapter

import android.widget.ImageView
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.model.data.SceneBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 首页便民服务；最后一项是空的 SceneBean，显示为“更多服务”
 */
class HomeRecommendFunctionAdapter(data: MutableList<SceneBean>) :
    BaseQuickAdapter<SceneBean, BaseViewHolder>(R.layout.item_home_recommed_function, data) {

    override fun convert(holder: BaseViewHolder, item: SceneBean) {
        // Any item whose name is null shows the fixed more-services label.
        holder.setText(R.id.itemTv, item.name ?: "更多服务")
        Glide.with(context).load(item.icon).into(holder.getView<ImageView>(R.id.itemIv))
    }
}
