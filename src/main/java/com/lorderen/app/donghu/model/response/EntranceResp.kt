package com.lorderen.app.donghu.model.response

/**
 * Every field is a non-null String, with no defaults provided.
 */
data class EntranceResp(
    var channelName: String, //名称
    var channelDesc: String, //描述
    var channelImage: String, //图片
    var longitude: String, //经度
    var latitude: String, //纬度
    var parkName: String //停车场
)
