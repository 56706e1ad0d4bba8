/*
 * Renders a list of expandable questions, where each row shows a one-based number and a title. On
 * every bind, the item's collect flag decides whether the HTML body is shown under an up arrow or
 * hidden under a down arrow. The row's expanded state therefore always follows the data.
 */
package com.lorderen.app.donghu.ui.servicecenter.faq.adapter

import android.widget.ImageView
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.model.response.AriticleResponse
import com.lorderen.trackbase.html.HtmlImageGetter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.sufficientlysecure.htmltextview.HtmlTextView

class CommonQuestionDetailAdapter : BaseQuickAdapter<AriticleResponse, BaseViewHolder>(R.layout.item_hot_question_detail) {

    override fun convert(holder: BaseViewHolder, item: AriticleResponse) {
        // getItemPosition is zero-based, so the first item shows "1".
        holder.setText(R.id.item_position_tv, (getItemPosition(item) + 1).toString())
            .setText(R.id.item_title_tv, item.title)
        val imageView = holder.getView<ImageView>(R.id.item_arrow_iv)
        val htmlTextView = holder.getView<HtmlTextView>(R.id.item_content_tv)
        if (item.collect) {
            holder.setGone(R.id.item_content_tv, false)
            // item.link is rendered as HTML, and the image getter bound to this view loads inline
            // images into it.
            htmlTextView.setHtml(item.link, HtmlImageGetter(htmlTextView))
            imageView.setImageResource(R.mipmap.black_arrow_up)
        } else {
            // Hiding the content view keeps any body left from an earlier bind out of sight.
            holder.setGone(R.id.item_content_tv, true)
            imageView.setImageResource(R.mipmap.black_arrow_down)
        }
    }
}
