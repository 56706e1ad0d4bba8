/*
 * Reserves space after each qualifying item in getItemOffsets and paints the drawable into that
 * same space in onDraw. Both use hasDivider, so the gaps and the drawing always agree. The
 * drawable's intrinsic height or width sets the size of the gap.
 */
package com.lorderen.app.donghu.adapter.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分割线：在条目之间画一个 drawable（竖向列表画在条目下方，横向列表画在右侧），
 * showLast 为 false 时最后一项后面不画
 */
class RecycleViewDivider(
    context: Context?,
    private val orientation: Int,
    @DrawableRes drawableId: Int,
    private val showLast: Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * Both the context and the drawable must be non-null, otherwise construction throws.
     */
    private val divider: Drawable = ContextCompat.getDrawable(context!!, drawableId)!!

    private fun hasDivider(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // With showLast false and 5 items, positions 0 to 3 get a divider and position 4 does not.
        return showLast || position < (parent.adapter?.itemCount ?: 0) - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasDivider(parent, view)) return
        // Any orientation other than VERTICAL is treated as horizontal.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        } else {
            outRect.set(0, 0, divider.intrinsicWidth, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, child)) continue
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider spans the parent's width inside its left and right padding, starting
                // at the child's bottom edge.
                divider.setBounds(parent.paddingLeft, child.bottom, parent.width - parent.paddingRight, child.bottom + divider.intrinsicHeight)
            } else {
                divider.setBounds(child.right, parent.paddingTop, child.right + divider.intrinsicWidth, parent.height - parent.paddingBottom)
            }
            divider.draw(c)
        }
    }
}
