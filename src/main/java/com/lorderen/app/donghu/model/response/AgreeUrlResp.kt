package com.lorderen.app.donghu.model.response

/**
 * 功能说明 获取协议接口数据实体类
 */
data class AgreeUrlResp(
    val code: String,
    val content: String,
    val grayscale: Int,
    val id: String,
    val title: String,
    val version: String
)
