package com.lorderen.trackbase.request

/**
 * 请求失败的状态，onRequestError 收到的类型
 */
typealias LoadStatus = com.lorderen.trackbase.state.LoadStatusEntity
