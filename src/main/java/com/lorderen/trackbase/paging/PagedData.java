package com.lorderen.trackbase.paging;

import java.util.ArrayList;

/**
 * 分页数据：列表扩展函数据此决定是刷新还是追加、是否还有下一页
 */
public abstract class PagedData<T> {

    /**
     * 当前页的数据
     */
    public abstract ArrayList<T> getPageData();

    /**
     * 是否是第一页（刷新）
     */
    public abstract boolean isRefresh();

    /**
     * 当前页是否为空
     */
    public abstract boolean isEmpty();

    /**
     * 是否还有下一页
     */
    public abstract boolean hasMore();
}
