package com.lorderen.app.donghu.model.response

/**
 * 会员权益接口响应对象
 * @param travelDistance 徒步路程、公里
 * @param prizeCount 客户获得宝箱数量、个
 * @param pointsCount 客户用户的积分、个
 */
data class MemberRightsResponse(
    var gradeCode: String,
    var gradeName: String,
    var pointsCount: Int,
    var prizeCount: Int,
    var travelDistance: Float
)
