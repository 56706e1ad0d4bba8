/*
 * An image view that always keeps adjustViewBounds on, so in layouts its bounds follow the
 * drawable's aspect ratio.
 */
package com.lorderen.app.donghu.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 图片控件（布局中按图片比例显示）
 */
class RatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        adjustViewBounds = true
    }
}
