package com.lorderen.trackbase.loading

import kotlinx.coroutines.CoroutineScope

/**
 * 请求时的加载状态，由 BaseViewModel.loadingChange.loading 发给界面。
 * loadingType：0 不显示，1 弹窗，2 界面（xml 状态布局），3 自定义；isShow 为 false 时关闭。
 */
data class LoadingState(
    var loadingType: Int,
    var loadingMessage: String = "",
    var isShow: Boolean = false,
    var requestCode: String = "",
    var coroutineScope: CoroutineScope? = null,
    var isCancelable: Boolean = true,
    var showToast: Boolean = true
) {
    /**
     * 同 loadingMessage，Fragment 的加载框使用
     */
    val message: String get() = loadingMessage

    /**
     * 取消加载框时要取消的作用域
     */
    val callback: CoroutineScope? get() = coroutineScope
}
