/*
 * Maps null to an empty string and returns any other text unchanged.
 */
package com.lorderen.trackbase.ext

/**
 * 列表展示用文字：null 显示为空串
 */
object TextFormatter {
    fun format(text: String?): String = text ?: ""
}
