/*
 * Keeps a flag, read and written through SpUtils, that says whether login returns to the home
 * screen.
 */
package com.lorderen.trackbase.link

import com.lorderen.trackbase.location2.SpUtils

/**
 * 登录成功后是否回到首页（默认是；H5 要求登录时置为否，登录后回到原页面）
 */
object LoginToMainPrefs {

    private const val KEY = "login_to_main_act"

    @JvmStatic
    fun isLoginToMainAct(): Boolean = SpUtils.getInstance().getBoolean(KEY, true)

    @JvmStatic
    fun setLoginToMainAct(value: Boolean) {
        SpUtils.getInstance().putBoolean(KEY, value)
    }
}
