/*
 * Shows a list of strings, inflating item_dialog_bottom for each row and writing that row's string
 * into its tv_name text view.
 */
package com.lorderen.app.donghu.ext

import com.lorderen.app.donghu.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BottomDialogListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dialog_bottom) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_name, item)
    }
}
