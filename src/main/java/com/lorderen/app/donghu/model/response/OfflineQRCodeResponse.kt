package com.lorderen.app.donghu.model.response

/**
 * All fields are non-null Strings, including the flag-like ones, which are kept as text rather
 * than Booleans.
 */
data class OfflineQRCodeResponse(
    var consult: String, // 是否是被签约用户
    var defaultEnterpriseId: String, // 默认企业ID
    var defaultEnterpriseName: String, // 默认企业名称
    var defaultPayChannel: String, // 一键支付通道
    var defaultSpecialCrowd: String, // 优惠特殊人群
    var hasArrearsBill: String, // 是否有欠费
    var offlineQrCodeJson: String, //  二维码Eunm 枚举值
    var qrCode: String,
)
