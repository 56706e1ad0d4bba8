/*
 * Must run before any RxHttp request so the shared client and the default domain are in place.
 */
package com.lorderen.app.donghu.api

import com.lorderen.trackbase.config3.AppConfig
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins

/**
 * 网络初始化（App 启动时调用）：OkHttp 客户端带上 TokenInterceptor；基础地址读取设置 donghu.base.url，未设置时为 AppConfig.BASE_URL
 */
object NetHttpClient {

    const val BASE_URL_SETTING = "donghu.base.url"

    fun init() {
        // The property is read once, here; setting it later does not change the default domain.
        RxHttpPlugins.init(OkHttpClient.Builder().addInterceptor(TokenInterceptor()).build())
            .setDefaultDomain(System.getProperty(BASE_URL_SETTING, AppConfig.BASE_URL))
    }
}
