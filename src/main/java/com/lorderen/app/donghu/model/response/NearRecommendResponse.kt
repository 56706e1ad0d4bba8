package com.lorderen.app.donghu.model.response

/**
 * 附近推荐信息
 * @param isFavoritesLine 是否为收藏的线路 true 是
 * @param recentBusStationNum 最近站点 与公交车间隔站数 个
 * @param recentBusTime 最近站点公交车预计时间 分钟
 * @param recentStationName 公交车站名称
 * @param lineDirectionType 当前方向
 * @param endStationCode  终点站编码
 * @param recentStationDistance 距离公交车站的距离 米
 * @param recentStationCode 公交车站编码
 * @param lineCode  公交车线路编码
 * @param startStationCode 起点站编码
 * @param startStationName 起点站名称
 * @param recentStationLon 最近站点 经度
 * @param recentStationLat 最近站点 纬度
 */
data class NearRecommendResponse(
    var endStationCode: Int,
    var endStationName: String,
    var isFavoritesLine: Boolean ,
    var lineCode: String,
    var lineDirectionType: Int,
    var lineName: String,
    var recentBusStationNum: Int,
    var recentBusTime: Int,
    var recentStationCode: Int,
    var recentStationDistance: Int,
    var recentStationName: String,
    var startStationCode: Int,
    var startStationName: String,
    var recentStationLat: Double,
    var recentStationLon: Double
)
