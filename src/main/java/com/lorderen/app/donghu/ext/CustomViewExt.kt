/*
 * Extension helpers for SmartRefreshLayout list screens and TextView styling. loadListData stops
 * the layout's refresh and load-more indicators, then routes a result of type b into a
 * BaseQuickAdapter or into one of three callbacks. bindRefreshLoadMore forwards the layout's two
 * gestures to lambdas. applyTextGradient shades the text with a horizontal two-color gradient.
 */
package com.lorderen.app.donghu.ext

import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import androidx.annotation.ColorRes
import com.lorderen.trackbase.h6.b
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

fun <T> loadListData(
    data: b<T>,
    adapter: BaseQuickAdapter<T, *>,
    refresh: SmartRefreshLayout,
    firstEmpty: () -> Unit = {},
    firstError: (String) -> Unit = {},
    loadMoreError: (String) -> Unit = {}
) {
    // Both indicators are stopped first, so neither keeps spinning whichever branch runs below.
    refresh.finishRefresh()
    refresh.finishLoadMore()
    if (data.p()) {
        // firstEmpty runs whenever n() is true, regardless of o(), and the adapter is left
        // untouched.
        if (data.n()) {
            firstEmpty()
        } else {
            // o() picks replacing the adapter's list versus appending l(); the same flag chooses
            // firstError or loadMoreError below.
            if (data.o()) {
                adapter.setNewInstance(data.l())
            } else {
                adapter.addData(data.l())
            }
        }
    } else {
        if (data.o()) {
            firstError(data.j())
        } else {
            loadMoreError(data.j())
        }
    }
}

fun SmartRefreshLayout.bindRefreshLoadMore(
    refresh: () -> Unit,
    loadMore: () -> Unit
) {
    setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            refresh()
        }

        override fun onLoadMore(refreshLayout: RefreshLayout) {
            loadMore()
        }
    })
}


fun TextView.applyTextGradient(@ColorRes startColorRes: Int, @ColorRes endColorRes: Int) {
    val startColor = context.resources.getColor(startColorRes)
    val endColor = context.resources.getColor(endColorRes)
    // Width is estimated as character count times text size, e.g. 5 characters at 40px gives
    // 200px; CLAMP keeps endColor beyond that point.
    val length = text.length.toFloat() * paint.textSize
    val gradient= LinearGradient(
        0f,
        0f,
        length,
        0f,
        startColor,
        endColor,
        Shader.TileMode.CLAMP
    )
    paint.shader = gradient
    // Redraws so the newly set shader takes effect.
    invalidate()
}
