/*
 * Exposes the comment list and comment submission for one information content item as lazy RxHttp
 * requests. Each is a JSON POST keyed by contentId that only runs when its Await is awaited.
 */
package com.lorderen.app.donghu.model.repository

import com.lorderen.app.donghu.model.response.InformationContentCommentRspData
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.wrapResponseParser
import rxhttp.wrapper.coroutines.Await

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
object NewsRepository {

    /**
     * 资讯评论列表
     * @param contentId  内容Id
     */
    fun queryCommentList(contentId: String): Await<List<InformationContentCommentRspData>> {
        return RxHttp.postJson("digital-base-server/information/query-list-column-category-content-comment")
                .add("contentId", contentId)
                .toAwait(wrapResponseParser(typeOf<MutableList<InformationContentCommentRspData>>().javaType))
    }

    fun submitComment(contentId: String, commentContent: String): Await<String> {
        return RxHttp.postJson("digital-base-server/information/submit-column-category-content-comment")
                .add("contentId", contentId)
                .add("commentContent", commentContent)
                .toAwait(wrapResponseParser(typeOf<String>().javaType))
    }
}
