package com.lorderen.app.donghu.model.response

/**
 * Flags are strings, not booleans: isDefault is "1" or "0", and payChannelSignStatus is "1" once
 * signed.
 */
data class ChannelSignDetailResponse(
    var enterpriseId :String,      //企业ID
    var enterpriseName :String,   // 企业名称
    var isDefault :String,         // 是否默认开票企业 1-是 0 - 否
    var payChannelSignStatus :String  // '支付机构签约状态 0 ':'未签约 1 - 已支付机构签约',
)
