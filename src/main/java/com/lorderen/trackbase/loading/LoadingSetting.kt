package com.lorderen.trackbase.loading

/**
 * Activity 的 showLoading/dismissLoading 收到的设置，就是加载状态本身
 */
typealias LoadingSetting = LoadingState
