package com.lorderen.app.donghu.model.data

//展位资源（banner、图标、广告）
data class BoothResourceRspDataBoothResources(
    var id: String?,
    var name: String?,
    var subName: String?,
    var title: String?,
    var thumbnail: String?,
    var jumpContent: String?,
    var authorize: Int    // 1: 需要登录
)
