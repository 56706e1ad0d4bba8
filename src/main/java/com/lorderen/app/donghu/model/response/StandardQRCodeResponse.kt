package com.lorderen.app.donghu.model.response

/**
 * 获取线下支付码/二维码接口响应体
 */
data class StandardQRCodeResponse(
    var consult: String,
    /**
     * 是否有欠费账单
     */
    var hasArrearsBill: String,
    /**
     * 线下支付码JSON串
     */
    var offlineQrCodeJson: String,
    /**
     * 支付码
     */
    var qrCode: String,
    /**
     * 特殊人群
     */
    var defaultSpecialCrowd: String,
    /**
     * 企业名称
     */
    var defaultEnterpriseName: String
)
