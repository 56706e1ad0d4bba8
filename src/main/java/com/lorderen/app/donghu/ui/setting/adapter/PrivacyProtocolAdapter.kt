/*
 * Binds each AriticleResponse to the item_common_question row layout and shows only its title.
 */
package com.lorderen.app.donghu.ui.setting.adapter

import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.model.response.AriticleResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PrivacyProtocolAdapter : BaseQuickAdapter<AriticleResponse, BaseViewHolder>( R.layout.item_common_question) {

    /**
     * Runs for each bound row. Only item.title is written, into the R.id.title view.
     */
    override fun convert(holder: BaseViewHolder, item: AriticleResponse) {
        holder.setText(R.id.title,item.title)
    }
}
