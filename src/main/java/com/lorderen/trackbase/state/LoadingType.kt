/*
 * Groups the load-type Int constants 0 to 3 under an annotation kept only in source, so it can
 * mark Int values at no runtime cost.
 */
package com.lorderen.trackbase.state

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class LoadingType{
    companion object{
        /**
         * 默认
         */
        const val TYPE_DEFAULT = 0
        /**
         * 下拉刷新
         */
        const val TYPE_REFRESH = 1
        /**
         * 上拉加载更多
         */
        const val TYPE_LOAD_MORE = 2
        /**
         * 其他自定义
         */
        const val TYPE_EXTRA = 3
    }
}
