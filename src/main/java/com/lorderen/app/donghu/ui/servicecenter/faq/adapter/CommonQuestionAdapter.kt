/*
 * Binds each AriticleResponse in a quick-adapter list to an item_common_question row, and sets
 * only its title on that row.
 */
package com.lorderen.app.donghu.ui.servicecenter.faq.adapter

import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.model.response.AriticleResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CommonQuestionAdapter : BaseQuickAdapter<AriticleResponse, BaseViewHolder>(R.layout.item_common_question) {

    /**
     * Runs for each bound row; no other field of the item is read.
     */
    override fun convert(holder: BaseViewHolder, item: AriticleResponse) {
        holder.setText(R.id.title, item.title)
    }
}
