/*
 * Holds a channel's signing status, then its name, both required and non-null.
 */
package com.lorderen.app.donghu.model.response

class PayChannelStateResponse(
    /**
     * 渠道签约状态
     */
    var payChannelSignStatus: String,
    /**
     * 支付渠道名
     */
    var payChannel: String
)
