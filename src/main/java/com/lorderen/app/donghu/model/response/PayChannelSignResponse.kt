/*
 * Pairs a payment channel with its signing result; both fields default to null.
 */
package com.lorderen.app.donghu.model.response

class PayChannelSignResponse(

    /**
     * 支付渠道
     */
    var payChannel: String? = null,

    /**
     * 签约结果
     */
    var signResult: String? = null

)
