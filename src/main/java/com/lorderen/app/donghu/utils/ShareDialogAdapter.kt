/*
 * Binds each ShareBean to a dialog_share_item row through BaseQuickAdapter, setting the row's
 * image from item.icon and its text from item.name.
 */
package com.lorderen.app.donghu.utils

import com.lorderen.app.donghu.R
import com.lorderen.trackbase.bean.ShareBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ShareDialogAdapter(list: MutableList<ShareBean>) :
    BaseQuickAdapter<ShareBean, BaseViewHolder>(R.layout.dialog_share_item, list) {

    override fun convert(holder: BaseViewHolder, item: ShareBean) {
        holder.setImageDrawable(R.id.iv_share_image, item.icon)
        holder.setText(R.id.tv_share_text, item.name)
    }
}
