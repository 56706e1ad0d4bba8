package com.lorderen.app.donghu.model.response

/**
 * 码牌信息响应体
 */
data class StandardCodeResponse(
    /**
     * 骑行状态
     */
    var rideStatus: String,
    /**
     * 是否认证
     */
    var isAuth: String,
    /**
     * 码牌ID
     */
    var standardCodeId: String,
    /**
     * 支付通道
     */
    var defaultPayChannel: String,
    /**
     * 企业名称
     */
    var defaultEnterpriseName: String,
    /**
     * 特殊人群
     */
    var defaultSpecialCrowd: String
)
