package com.lorderen.app.donghu.utils

import com.lorderen.app.donghu.R
import com.lorderen.trackbase.sharedata.ShareItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ShareHelperShareOnBindShareAdapterClosure2x1(list: MutableList<ShareItem>) :
    BaseQuickAdapter<ShareItem, BaseViewHolder>(R.layout.dialog_share_item, list) {

    /**
     * Binds one share entry per row of dialog_share_item, taking the icon and title from the item.
     */
    override fun convert(holder: BaseViewHolder, item: ShareItem) {
        holder.setImageDrawable(R.id.iv_share_image, item.getIcon())
        holder.setText(R.id.tv_share_text, item.getTitle())
    }
}
