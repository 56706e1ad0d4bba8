/*
 * Binds article list rows with the author, formatted title, a category label, the date and three
 * optional markers chosen from the article's fields.
 */
package com.lorderen.app.donghu.adapter

import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.model.response.AriticleResponse
import com.lorderen.trackbase.ext.TextFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ListAdapter :
    BaseQuickAdapter<AriticleResponse, BaseViewHolder>(
        R.layout.item_article
    ) {

    override fun convert(helper: BaseViewHolder, item: AriticleResponse) {
        // Falls back to shareUser when author is an empty string.
        helper.setText(
            R.id.item_home_author,
            if (item.author.isNotEmpty()) item.author else item.shareUser
        )
        helper.setText(R.id.item_home_content, TextFormatter.format(item.title))
        // The label joins superChapterName and chapterName with a middle dot before formatting, so
        // "A" and "B" give "A·B".
        val label = TextFormatter.format("${item.superChapterName}·${item.chapterName}")
        helper.setText(R.id.item_home_type2, label)
        helper.setText(R.id.item_home_date, item.niceDate)
        helper.setGone(R.id.item_home_new, !item.fresh)
        // The top marker shows only when type equals 1, and the new marker only when fresh is
        // true.
        helper.setGone(R.id.item_home_top, item.type != 1)

        // Only the first tag is shown. Visibility is set in both branches because rows are
        // recycled between articles.
        if (item.tags.isNotEmpty()) {
            helper.setGone(R.id.item_home_type1, false)
            helper.setText(R.id.item_home_type1, item.tags[0].name)
        } else {
            helper.setGone(R.id.item_home_type1, true)
        }
    }

}
