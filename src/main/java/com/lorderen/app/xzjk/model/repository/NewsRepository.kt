/*
 * Posts a comment on a content item and lists that item's comments, with both calls identifying
 * the item by contentId.
 */
package com.lorderen.app.xzjk.model.repository

import com.lorderen.app.xzjk.model.response.InformationContentCommentRspData
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

object NewsRepository {

    fun submitComment(contentId: String, commentContent: String) = RxHttp.postJson("digital-base-server/information/submit-column-category-content-comment")
        .add("contentId", contentId)
        .add("commentContent", commentContent)
        .toAwaitResponse<String>()

    /**
     * The declared result type is nullable, so callers must handle a null list as well as an empty
     * one.
     */
    fun queryCommentList(contentId: String) = RxHttp.postJson("digital-base-server/information/query-list-column-category-content-comment")
        .add("contentId", contentId)
        .toAwaitResponse<List<InformationContentCommentRspData>?>()


}
