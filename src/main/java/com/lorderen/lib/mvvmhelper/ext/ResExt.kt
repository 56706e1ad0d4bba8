/*
 * Top-level helpers that resolve colors, strings and dimensions through the shared appContext, so
 * callers need no Context of their own, plus a toast shortcut. The color and string aliases all
 * forward to getColorExt or getStringExt, so changing either of those changes every alias.
 */
package com.lorderen.lib.mvvmhelper.ext

import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.lorderen.lib.mvvmhelper.base.appContext

/**
 * 获取颜色
 */
fun getColorExt(@ColorRes id: Int): Int = ContextCompat.getColor(appContext, id)

fun getResColor(@ColorRes id: Int): Int = getColorExt(id)

fun getColor(@ColorRes id: Int): Int = getColorExt(id)

fun colorOf(@ColorRes id: Int): Int = getColorExt(id)

fun colorRes(@ColorRes id: Int): Int = getColorExt(id)

val Int.color: Int
    /**
     * The getter of Int.color would compile to the same JVM signature as the top-level
     * getColor(Int), so it is renamed to let both live in one file.
     */
    @JvmName("colorOfRes") get() = getColorExt(this)

/**
 * 获取字符串
 */
fun getStringExt(@StringRes id: Int): String = appContext.getString(id)

fun stringOf(@StringRes id: Int): String = getStringExt(id)

fun getStringById(@StringRes id: Int): String = getStringExt(id)

fun Int.toResString(): String = getStringExt(this)

/**
 * 获取尺寸（像素）
 */
fun getDimension(@DimenRes id: Int): Float = appContext.resources.getDimension(id)

fun getDimensionPixelSize(@DimenRes id: Int): Int = appContext.resources.getDimensionPixelSize(id)

/**
 * 弹出内容的文字
 */
fun Any?.toast() {
    // For a null receiver Kotlin's toString() yields the text "null", and that text is what the
    // toast shows.
    Toast.makeText(appContext, this.toString(), Toast.LENGTH_SHORT).show()
}
