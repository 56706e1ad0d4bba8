/*
 * Attaches click listeners to views: most helpers debounce through clickNoRepeat, and setOnclick
 * does not. Every debounced listener reads and writes the one file-level lastClickTime. Most of
 * the top-level functions with other names forward their arguments unchanged to
 * setOnclickNoRepeat.
 */
package com.lorderen.lib.mvvmhelper.ext

import android.os.SystemClock
import android.view.View

// 最后一次点击的时间，所有 View 共用：间隔内的第二次点击（不论哪个 View）都被忽略
private var lastClickTime = 0L

/**
 * 防止重复点击：interval 毫秒内只响应一次
 */
fun View.clickNoRepeat(interval: Long = 500, action: (view: View) -> Unit) {
    // Replaces any listener already on the view, because a View holds one click listener.
    setOnClickListener {
        val currentTime = SystemClock.elapsedRealtime()
        // lastClickTime of 0 means no click has been handled yet. Example with interval 500: after
        // a handled click at 10000, a click at 10300 differs by 300 and is dropped, and a click at
        // 10500 differs by 500 and runs.
        if (lastClickTime != 0L && currentTime - lastClickTime in 0 until interval) {
            return@setOnClickListener
        }
        // Dropped clicks leave the time untouched, so the window counts from the last handled
        // click, not the last tap.
        lastClickTime = currentTime
        action(it)
    }
}

/**
 * 给多个 View 设置防重复点击，回调收到被点击的 View；null 跳过
 */
fun setOnclickNoRepeat(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) {
    // Each view gets its own listener, but they all share lastClickTime.
    views.forEach { it?.clickNoRepeat(interval = interval, action = onClick) }
}

/**
 * 给多个 View 设置点击（不防重复）
 */
fun setOnclick(vararg views: View?, onClick: (View) -> Unit) {
    // Plain listeners neither check nor update lastClickTime.
    views.forEach { view -> view?.setOnClickListener { onClick(it) } }
}

// 以下都是 setOnclickNoRepeat

fun setOnClickNoRepeat(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) =
    setOnclickNoRepeat(*views, interval = interval, onClick = onClick)

fun onClick(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) =
    setOnclickNoRepeat(*views, interval = interval, onClick = onClick)

fun View.onClick(interval: Long = 500, action: (View) -> Unit) = clickNoRepeat(interval, action)

fun click(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) =
    setOnclickNoRepeat(*views, interval = interval, onClick = onClick)

fun onClicks(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) =
    setOnclickNoRepeat(*views, interval = interval, onClick = onClick)

fun setOnClick(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) =
    setOnclickNoRepeat(*views, interval = interval, onClick = onClick)

fun setOnViewsClick(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) =
    setOnclickNoRepeat(*views, interval = interval, onClick = onClick)

fun setOnViewsClickListener(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) =
    setOnclickNoRepeat(*views, interval = interval, onClick = onClick)

fun setClickListeners(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) =
    setOnclickNoRepeat(*views, interval = interval, onClick = onClick)

fun setOnClickListeners(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) =
    setOnclickNoRepeat(*views, interval = interval, onClick = onClick)

fun setOnClickDebounced(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) =
    setOnclickNoRepeat(*views, interval = interval, onClick = onClick)

fun setOnSingleClickListener(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) =
    setOnclickNoRepeat(*views, interval = interval, onClick = onClick)

fun setOnClickWithInterval(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) =
    setOnclickNoRepeat(*views, interval = interval, onClick = onClick)

fun setOnClickListener(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) =
    setOnclickNoRepeat(*views, interval = interval, onClick = onClick)

fun clicks(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) =
    setOnclickNoRepeat(*views, interval = interval, onClick = onClick)

/**
 * A vararg and an Array parameter compile to the same JVM signature, so this overload needs its
 * own JVM name.
 */
@JvmName("clicksArray")
fun clicks(views: Array<out View?>, interval: Long = 500, listener: (View) -> Unit) =
    setOnclickNoRepeat(*views, interval = interval, onClick = listener)

/**
 * Lets an existing array be the receiver instead of being spread by the caller.
 */
fun Array<out View?>.onDebouncingClick(interval: Long = 500, action: (View) -> Unit) =
    setOnclickNoRepeat(*this, interval = interval, onClick = action)

fun Array<out View?>.setOnClickThrottled(interval: Long = 500, action: (View) -> Unit) =
    setOnclickNoRepeat(*this, interval = interval, onClick = action)
