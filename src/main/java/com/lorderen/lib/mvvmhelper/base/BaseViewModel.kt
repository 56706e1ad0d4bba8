package com.lorderen.lib.mvvmhelper.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorderen.trackbase.loading.LoadingState
import com.lorderen.trackbase.state.LoadStatusEntity

/**
 * ViewModel 基类：请求的加载状态经 loadingChange 发给 BaseVBActivity / BaseVBFragment
 */
open class BaseViewModel : ViewModel() {

    /**
     * Created on first access. The page observes these LiveData to show loading, errors and
     * success.
     */
    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    /**
     * showDialog, dismissDialog and state() all return the same loading LiveData, so an observer
     * of any one of them gets both show and hide events.
     */
    inner class UiLoadingChange {
        // 请求时的 loading（弹窗 / xml / 自定义），isShow = false 时关闭
        val loading by lazy { MutableLiveData<LoadingState>() }

        // 同 loading
        val showDialog get() = loading

        // 同 loading
        val dismissDialog get() = loading

        // 同 loading
        fun state() = loading

        // 请求失败，界面收到后回调 onRequestError
        val showError by lazy { MutableLiveData<LoadStatusEntity>() }

        // xml 加载成功，界面显示成功布局
        val showSuccess by lazy { MutableLiveData<Boolean>() }
    }
}
