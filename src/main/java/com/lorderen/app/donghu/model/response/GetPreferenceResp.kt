package com.lorderen.app.donghu.model.response

import com.lorderen.app.donghu.model.data.TypeListBean

/**
 * 获取偏好
 */
class GetPreferenceResp  {
    /**
     * 类型列表
     */
    var typeList: List<TypeListBean>? = null

}
