/*
 * Binds the feedback photo grid, where the string "add" marks the add-photo cell and every other
 * string is an image source for Glide.
 */
package com.lorderen.app.donghu.ui.servicecenter.feedback.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.lorderen.app.donghu.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PicChooseAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val itemIv = holder.getView<ImageView>(R.id.itemIv)
        val itemDeleteIv = holder.getView<ImageView>(R.id.itemDeleteIv)
        holder.setGone(R.id.itemAddTv, !TextUtils.equals(item, "add"))
        // Each branch sets both the image and the delete icon, so a recycled holder never keeps
        // the previous cell's state.
        if (TextUtils.equals(item,"add")) {
            Glide.with(context).load(R.mipmap.feedback_add).apply(RequestOptions.centerCropTransform()).into(itemIv)
            itemDeleteIv.visibility = View.GONE
        } else {
            // A non-"add" string is handed to Glide as a path or URI and gets a visible delete
            // icon.
            Glide.with(context).load(item).apply(RequestOptions.centerCropTransform())
                .into(itemIv)
            itemDeleteIv.visibility = View.VISIBLE
        }
    }
}
