/*
 * Runs one request described by HttpRequestDsl inside viewModelScope and reports its progress
 * through the ViewModel's loadingChange. The loading state is set true before the request and
 * false after it, for every loadingType other than 0. A successful type 2 request also posts
 * showSuccess. A failure goes to onError when one is set; otherwise it becomes a LoadStatusEntity
 * posted to showError.
 */
package com.lorderen.lib.mvvmhelper.ext

import androidx.lifecycle.viewModelScope
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.trackbase.loading.LoadingState
import com.lorderen.trackbase.state.CommonCode
import com.lorderen.trackbase.state.LoadStatusEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 在 viewModelScope 中执行 onRequest：按 loadingType 显示、关闭加载（0 不显示，1 弹窗，2 xml，3 自定义）；
 * 失败时有 onError 就交给它（由它自己关闭加载），没有就关闭加载并把 LoadStatusEntity 发给界面的 onRequestError
 */
fun BaseViewModel.rxHttpRequest(requestDslClass: HttpRequestDsl.() -> Unit): Job? {
    val dsl = HttpRequestDsl().apply(requestDslClass)
    // viewModelScope runs on the main dispatcher, which LiveData.value assignment requires, and it
    // is cancelled when the ViewModel is cleared.
    return viewModelScope.launch {
        if (dsl.loadingType != 0) {
            loadingChange.loading.value = dsl.loadingState(true, this)
        }
        try {
            dsl.onRequest.invoke(this)
            if (dsl.loadingType == 2) {
                // Switches an xml state page to its success layout; the closing loading event that
                // follows is ignored by the base UI for type 2.
                loadingChange.showSuccess.value = true
            }
            if (dsl.loadingType != 0) {
                loadingChange.loading.value = dsl.loadingState(false, this)
            }
        } catch (e: Throwable) {
            // A cancellation closes the loading without a scope and shows no error.
            if (e is CancellationException) {
                if (dsl.loadingType != 0) {
                    loadingChange.loading.value = dsl.loadingState(false, null)
                }
                return@launch
            }
            val onError = dsl.onError
            if (onError != null) {
                // With a custom onError, this function neither closes the loading nor posts
                // showError.
                onError(e)
                return@launch
            }
            // Type 2 is not closed here, because showError replaces the loading layout with the
            // error layout.
            if (dsl.loadingType != 0 && dsl.loadingType != 2) {
                loadingChange.loading.value = dsl.loadingState(false, this)
            }
            // Failures carry CommonCode.UNKNOWN_CODE; the message falls back to e.toString() when
            // e.message is null.
            loadingChange.showError.value = LoadStatusEntity(
                dsl.requestCode, e, CommonCode.UNKNOWN_CODE, e.message ?: e.toString(), dsl.isRefreshRequest, dsl.loadingType
            )
        }
    }
}

/**
 * 请求的设置；每个设置都有属性和函数两种写法
 */
class HttpRequestDsl {

    // 请求体
    var onRequest: suspend CoroutineScope.() -> Unit = {}

    // 请求失败，为 null 时统一处理
    var onError: ((Throwable) -> Unit)? = null

    // 0 不显示加载，1 弹窗，2 xml 状态布局，3 自定义
    var loadingType = 0

    var loadingMessage: String = "请求网络中..."

    // 请求标识，失败时在 LoadStatusEntity.requestCode 中带回
    var requestCode: String = ""

    /**
     * Another name for requestCode; reading or writing one changes the other.
     */
    var url: String
        get() = requestCode
        set(value) {
            requestCode = value
        }

    // 是否是刷新（第一页）请求，失败时在 LoadStatusEntity.isRefresh 中带回
    var isRefreshRequest = false

    fun onRequest(block: suspend CoroutineScope.() -> Unit) {
        onRequest = block
    }

    fun request(block: suspend CoroutineScope.() -> Unit) = onRequest(block)

    fun onError(block: (Throwable) -> Unit) {
        onError = block
    }

    fun loadingType(type: Int) {
        loadingType = type
    }

    /**
     * The loadingType property already generates a JVM setter named setLoadingType, so this
     * function needs a different JVM name.
     */
    @JvmName("loadingTypeOf")
    fun setLoadingType(type: Int) = loadingType(type)

    fun requestType(type: Int) = loadingType(type)

    fun isShowDialog(type: Int) = loadingType(type)

    fun setRetry(type: Int) = loadingType(type)

    fun loadingMessage(message: String) {
        loadingMessage = message
    }

    fun url(code: String) {
        requestCode = code
    }

    fun loadingKey(code: String) = url(code)

    fun isRefresh(refresh: Boolean) {
        isRefreshRequest = refresh
    }

    fun isShowErrorState(refresh: Boolean) = isRefresh(refresh)

    /**
     * Copies the current settings into a new LoadingState each time it is called.
     */
    internal fun loadingState(show: Boolean, scope: CoroutineScope?) =
        LoadingState(loadingType, loadingMessage, show, requestCode, scope)
}
