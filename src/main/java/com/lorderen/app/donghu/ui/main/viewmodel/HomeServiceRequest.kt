/*
 * Configures an HttpRequestDsl to run loadHomeService for the model; isFirstRequest only changes
 * the loading type.
 */
package com.lorderen.app.donghu.ui.main.viewmodel

import com.lorderen.lib.mvvmhelper.ext.HttpRequestDsl

/**
 * 获取功能区数据
 */

internal class HomeServiceRequest(private val isFirstRequest: Boolean,private val model: HomeViewModel
)  : Function1<HttpRequestDsl, Unit> {
    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        rxHttpRequest.onRequest { loadHomeService(model) }
        rxHttpRequest.loadingType(if (isFirstRequest) 2 else 0)
    }

}
