/*
 * Offers chainable setup for RecyclerView layout and dividers, and item and child click wrappers
 * that register on a BaseQuickAdapter. It also sets refresh and load-more listeners on
 * SmartRefreshLayout. loadListSuccess and loadListError feed a page result or a failure into both
 * the adapter and the refresh layout. Most of the other names forward unchanged to one of these
 * functions.
 */
package com.lorderen.lib.mvvmhelper.ext

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorderen.lib.mvvmhelper.util.decoration.DefaultDecoration
import com.lorderen.trackbase.paging.PagedData
import com.lorderen.trackbase.state.LoadStatusEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 纵向列表
 */
fun RecyclerView.vertical(): RecyclerView {
    // The two-argument-free LinearLayoutManager is vertical and not reversed.
    layoutManager = LinearLayoutManager(context)
    return this
}

fun RecyclerView.linear(): RecyclerView = vertical()

fun RecyclerView.rvLinear(): RecyclerView = vertical()

/**
 * 横向列表
 */
fun RecyclerView.horizontal(): RecyclerView {
    // Horizontal and not reversed.
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    return this
}

/**
 * 分割线
 */
fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView {
    // Each call adds another decoration, so calling twice draws two dividers.
    val itemDecoration = DefaultDecoration(context).apply(block)
    addItemDecoration(itemDecoration)
    return this
}

fun RecyclerView.configure(block: DefaultDecoration.() -> Unit): RecyclerView = divider(block)

/**
 * 条目点击，adapter 由调用方自己设置给 RecyclerView
 */
fun RecyclerView.onItemClick(
    adapter: BaseQuickAdapter<*, *>,
    action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit
) {
    // The receiver RecyclerView is not used; the listener is registered on the adapter that is
    // passed in.
    adapter.setOnItemClickListener { a, view, position -> action(a, view, position) }
}

fun RecyclerView.itemClick(adapter: BaseQuickAdapter<*, *>, action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit) =
    onItemClick(adapter, action)

fun RecyclerView.setOnItemClick(adapter: BaseQuickAdapter<*, *>, action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit) =
    onItemClick(adapter, action)

fun RecyclerView.setItemClickListener(adapter: BaseQuickAdapter<*, *>, action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit) =
    onItemClick(adapter, action)

fun RecyclerView.rvItemClick(adapter: BaseQuickAdapter<*, *>, action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit) =
    onItemClick(adapter, action)

/**
 * 条目子 View 点击（需要 adapter 中 addChildClickViewIds）
 */
fun RecyclerView.onItemChildClick(
    adapter: BaseQuickAdapter<*, *>,
    action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit
) {
    // Fires only for child views whose ids the adapter registered.
    adapter.setOnItemChildClickListener { a, view, position -> action(a, view, position) }
}

fun RecyclerView.itemChildClick(adapter: BaseQuickAdapter<*, *>, action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit) =
    onItemChildClick(adapter, action)

fun RecyclerView.setOnItemChildClick(adapter: BaseQuickAdapter<*, *>, action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit) =
    onItemChildClick(adapter, action)

/**
 * 下拉刷新
 */
fun SmartRefreshLayout.refresh(action: () -> Unit = {}): SmartRefreshLayout {
    // Returns the layout so calls can be chained.
    setOnRefreshListener { action() }
    return this
}

fun SmartRefreshLayout.onRefresh(action: () -> Unit = {}): SmartRefreshLayout = refresh(action)

/**
 * 上拉加载
 */
fun SmartRefreshLayout.loadMore(action: () -> Unit = {}): SmartRefreshLayout {
    setOnLoadMoreListener { action() }
    return this
}

fun SmartRefreshLayout.onLoadMore(action: () -> Unit = {}): SmartRefreshLayout = loadMore(action)

/**
 * 列表请求成功：第一页替换数据、之后追加；没有下一页时显示没有更多
 */
fun <T> BaseQuickAdapter<T, *>.loadListSuccess(data: PagedData<T>?, smartRefreshLayout: SmartRefreshLayout) {
    // A null page ends both refresh and load-more and leaves the adapter data untouched.
    if (data == null) {
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
        return
    }
    if (data.isRefresh) {
        // A refresh page replaces the whole list; a later page is appended instead.
        setNewInstance(data.pageData)
        smartRefreshLayout.finishRefresh()
    } else {
        addData(data.pageData)
        // After an append, decorations are invalidated so that offsets such as the divider on the
        // former last item are recomputed.
        recyclerViewOrNull?.invalidateItemDecorations()
    }
    // Example: page 1 with more pages replaces the data, then finishes the refresh and load-more
    // and clears any earlier no-more flag. A final page 3 appends and ends with the no-more-data
    // state.
    if (data.hasMore()) {
        smartRefreshLayout.finishLoadMore()
        // Clearing the flag re-enables load-more after a previous page had set no-more-data.
        smartRefreshLayout.setNoMoreData(false)
    } else {
        smartRefreshLayout.finishLoadMoreWithNoMoreData()
    }
}

fun <T> BaseQuickAdapter<T, *>.suc(data: PagedData<T>?, smartRefreshLayout: SmartRefreshLayout) =
    loadListSuccess(data, smartRefreshLayout)

fun <T> BaseQuickAdapter<T, *>.loadSuccess(data: PagedData<T>?, smartRefreshLayout: SmartRefreshLayout) =
    loadListSuccess(data, smartRefreshLayout)

fun <T> BaseQuickAdapter<T, *>.addData(data: PagedData<T>?, smartRefreshLayout: SmartRefreshLayout) =
    loadListSuccess(data, smartRefreshLayout)

fun <T> BaseQuickAdapter<T, *>.onRequestSuccess(data: PagedData<T>?, smartRefreshLayout: SmartRefreshLayout) =
    loadListSuccess(data, smartRefreshLayout)

/**
 * 列表请求失败：结束刷新或加载，提示错误
 */
fun BaseQuickAdapter<*, *>.loadListError(loadStatus: LoadStatusEntity, smartRefreshLayout: SmartRefreshLayout) {
    // isRefresh chooses which of the two indicators to stop.
    if (loadStatus.isRefresh) {
        smartRefreshLayout.finishRefresh()
    } else {
        // false marks the load-more as failed.
        smartRefreshLayout.finishLoadMore(false)
    }
    // The error message is passed to toast() for every failure.
    loadStatus.errorMessage.toast()
}

fun BaseQuickAdapter<*, *>.err(loadStatus: LoadStatusEntity, smartRefreshLayout: SmartRefreshLayout) =
    loadListError(loadStatus, smartRefreshLayout)

fun BaseQuickAdapter<*, *>.loadFailed(loadStatus: LoadStatusEntity, smartRefreshLayout: SmartRefreshLayout) =
    loadListError(loadStatus, smartRefreshLayout)

fun BaseQuickAdapter<*, *>.autoAddError(loadStatus: LoadStatusEntity, smartRefreshLayout: SmartRefreshLayout) =
    loadListError(loadStatus, smartRefreshLayout)

fun BaseQuickAdapter<*, *>.onRequestError(loadStatus: LoadStatusEntity, smartRefreshLayout: SmartRefreshLayout) =
    loadListError(loadStatus, smartRefreshLayout)
