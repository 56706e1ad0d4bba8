package com.lorderen.app.donghu.model.response

import java.io.Serializable

/**
 * 服务协议实体
 */
class ServiceAgreementRspData : Serializable {
    /**
     * 协议id
     */
    var id: String? = null

    /**
     * 详情中文字信息
     */
    var content: String? = null

    /**
     * 版本信息
     */
    var version = 0

    /**
     * 服务协议编码
     */
    var code: String? = null

    /**
     * 协议名称
     */
    var title: String? = null
}
