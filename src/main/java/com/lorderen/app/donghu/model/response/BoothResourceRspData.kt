package com.lorderen.app.donghu.model.response

import com.lorderen.app.donghu.model.data.BoothResourceRspDataBoothResources

//展位及其资源
data class BoothResourceRspData(
    var boothCode: String?,
    var boothResources: MutableList<BoothResourceRspDataBoothResources>?
)
