/*
 * Draws one grey dashed line across the full width of the view, vertically centred, with a stroke
 * as thick as the view is tall.
 */
package com.lorderen.app.donghu.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 水平虚线分隔线：线宽为视图高度，居中画一条灰色虚线
 */
class DotDivideHorizontalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#DDDDDD")
        style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Dash and gap are each 4 dp: at density 3.0 that is 12 px of line, then 12 px of gap.
        val dash = resources.displayMetrics.density * 4
        // The stroke is set on every draw, so it follows the current height after layout changes.
        paint.strokeWidth = height.toFloat()
        paint.pathEffect = DashPathEffect(floatArrayOf(dash, dash), 0f)
        // A stroke centred at half the height covers the view from 0 to height.
        val y = height / 2f
        canvas.drawLine(0f, y, width.toFloat(), y, paint)
    }
}
