/*
 * Trims leading and trailing whitespace, and a null input stays null.
 */
package com.lorderen.trackbase.util

/**
 * 链接参数文本整理：去掉首尾空白
 */
object TextHelper {

    @JvmStatic
    fun normalize(text: String?): String? = text?.trim()
}
