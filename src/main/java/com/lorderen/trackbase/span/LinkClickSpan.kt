package com.lorderen.trackbase.span

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * 协议链接文字：蓝色、无下划线，点击由子类处理
 */
abstract class LinkClickSpan : ClickableSpan() {

    /**
     * Replaces the default link colour and removes the underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor("#2F7BF6")
        ds.isUnderlineText = false
    }
}
