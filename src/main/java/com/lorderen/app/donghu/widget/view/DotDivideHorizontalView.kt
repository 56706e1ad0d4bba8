package com.lorderen.app.donghu.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 水平虚线分割线：沿控件中线画圆点虚线
 */
class DotDivideHorizontalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFDDDDDD.toInt()
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.strokeWidth = height.toFloat().coerceAtLeast(1f)
        paint.pathEffect = DashPathEffect(floatArrayOf(0f, paint.strokeWidth * 3), 0f)
        val y = height / 2f
        canvas.drawLine(paint.strokeWidth, y, width - paint.strokeWidth, y, paint)
    }
}
