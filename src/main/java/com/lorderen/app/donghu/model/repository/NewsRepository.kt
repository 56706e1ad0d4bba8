package com.lorderen.app.donghu.model.repository

import com.lorderen.app.donghu.model.response.InformationContentCommentRspData
import com.lorderen.trackbase.bw.c
import com.lorderen.trackbase.bw.r
import com.lorderen.trackbase.yv.a

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * ExperimentalStdlibApi opt-in is needed because typeOf(...).javaType is used to build the full
 * generic response type for parsing.
 */
@OptIn(ExperimentalStdlibApi::class)
object NewsRepository {

    /**
     * 资讯评论列表
     * @param contentId  内容Id
     */
    fun queryCommentList(contentId: String): a<List<InformationContentCommentRspData>> {
        // The reified MutableList type keeps the element type at runtime, so each item parses as
        // InformationContentCommentRspData rather than an untyped map.
        return com.lorderen.trackbase.qv.a.b(
            r.f0("digital-base-server/information/query-list-column-category-content-comment")
                .P0("contentId", contentId),
            c.j(typeOf<MutableList<InformationContentCommentRspData>>().javaType)
        )
    }

    /**
     * Sends contentId and the comment text as request parameters; the result is parsed as a plain
     * String.
     */
    fun submitComment(contentId: String, commentContent: String): a<String> {
        return com.lorderen.trackbase.qv.a.b(
            r.f0("digital-base-server/information/submit-column-category-content-comment")
                .P0("contentId", contentId)
                .P0("commentContent", commentContent),
            c.j(typeOf<String>().javaType)
        )
    }
}
