/*
 * Describes one payment channel and its signing details, and implements MultiItemEntity so a
 * multi-type list adapter can choose the row layout.
 */
package com.lorderen.app.donghu.model.response

import com.chad.library.adapter.base.entity.MultiItemEntity

class PayChannelResponse : MultiItemEntity {
    var channelSignDetailList: MutableList<ChannelSignDetailResponse>? = null
    var payChannel: String? = null
    var payChannelDesc: String? = null
    var payChannelIcon: String? = null
    var payChannelName: String? = null

    var showItemType: Int? = null //1:支付  2:选择签约
    /**
     * showItemType must be set before the adapter reads itemType, because !! throws a
     * NullPointerException while it is null.
     */
    override val itemType: Int
        get() = showItemType!!
}
