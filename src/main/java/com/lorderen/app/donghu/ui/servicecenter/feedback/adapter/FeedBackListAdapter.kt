/*
 * Fills each feedback history row with the problem text, creation date, reply content and a
 * replied marker.
 */
package com.lorderen.app.donghu.ui.servicecenter.feedback.adapter

import android.text.TextUtils
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.model.response.FeedbackListModel
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Date

class FeedBackListAdapter : BaseQuickAdapter<FeedbackListModel, BaseViewHolder>(R.layout.item_feedback_list) {

    override fun convert(holder: BaseViewHolder, item: FeedbackListModel) {
        holder.setText(R.id.title, item.problemDetail)
        // gmtCreate is a millisecond timestamp held as a string; a non-numeric value makes toLong
        // throw.
        holder.setText(R.id.time, TimeUtils.date2String(Date(item.gmtCreate.toLong()), "yyyy-MM-dd"))
        holder.setText(R.id.replied_content, item.reserve)
        // Only status "F" blanks the marker; any other value, null included, shows it.
        holder.setText(R.id.replied_state, if (TextUtils.equals(item.replyStatus, "F")) "" else "[已回复]")
    }
}
