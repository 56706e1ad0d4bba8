/*
 * Shared request configuration that installs a fresh AccountUserInfoBlock as the request body and
 * shows a loading dialog.
 */
package com.lorderen.app.donghu.ui.servicecenter.accountinfo.viewmodel

import com.lorderen.lib.mvvmhelper.ext.HttpRequestDsl

/**
 * 获取用户信息
 * */
internal object AccountUserInfoRequest : (HttpRequestDsl) -> Unit {
    override fun invoke(rxHttpRequest: HttpRequestDsl) {

        rxHttpRequest.onRequest = AccountUserInfoBlock()
        rxHttpRequest.loadingType(1)// 设置显示加载框
    }
}
