package com.lorderen.app.donghu.model.request

/**
 * 新增或修改用户家/公司地点数据 请求体
 */
class AddHomeCompanyAddressReq {

    /// 地点名称
    var name: String? = null

    /// 地址标记（家、公司）
    var addressLabel: String? = null

    /// 地址（可能没有，为空）
    var address: String? = null

    /// 经度
    var lon: Double? = null

    /// 纬度
    var lat: Double? = null

    /// 省
      var province: String? = null

    /// 市
    var city: String? = null

    /// 县（或镇）
    var district: String? = null

    /// 搜索类型
    var type: String? = null

    /// 搜索类型值
    var typeCode: String? = null

    /**
     * Optional like every field here; left null when no distance is known, so nothing in this
     * class forces a value to be sent.
     */
    var distance: Int? = null


}
