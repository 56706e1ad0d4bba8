/*
 * Fixed H5 addresses for the privacy, user and agreement-list pages, exposed as static methods for
 * Java callers.
 */
package com.lorderen.trackbase.config

/**
 * 协议页面地址（H5）
 */
object UrlConfig {

    @JvmStatic
    fun getPrivacyPolicyUrl() = "https://h5.example/agreement/privacy.html"

    @JvmStatic
    fun getUserPolicyUrl() = "https://h5.example/agreement/user.html"

    @JvmStatic
    fun getProtocolUrl() = "https://h5.example/agreement/list.html"
}
