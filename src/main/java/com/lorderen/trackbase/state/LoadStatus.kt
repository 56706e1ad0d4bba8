package com.lorderen.trackbase.state

/**
 * 请求失败的状态，onRequestError 收到的类型
 */
typealias LoadStatus = LoadStatusEntity
