package com.lorderen.app.donghu.model.response

import java.io.Serializable

/**
 * 资讯内容
 */
class InformationContentRspData:Serializable {
    /**
     * 作者
     */
    var author:String? = null

    /**
     * 栏目编码
     */
    var categoryCode:String? = null

    /**
     * 我的栏目id
     */
    var categoryId:String? = null

    /**
     * 收藏数量
     */
    var collectNumber = 0

    /**
     * 显示栏目编码
     */
    var columnCode:String? = null

    /**
     * 是否评论
     * 0 不评论，1评论
     */
    var comment = 0
    /**
     * Only exactly 1 enables comments. 0, the default when the field is absent, returns false, and
     * so does any other value such as 2 or -1. Since comment is read on every call, changing it
     * later changes the result.
     */
    fun showComment(): Boolean {
        return comment == 1
    }

    /**
     * 评论数量
     */
    var commentNumber = 0

    /**
     * 内容
     */
    var content:String? = null

    /**
     * 内容类型
     */
    var contentType:String? = null

    /**
     * 封面
     */
    var coverPic:String? = null

    /**
     * 创建时间
     */
    var createTime = 0L

    /**
     * 是否收藏 true是 false否
     */
    var hasCollected = false

    /**
     * 是否点赞 true是 false否
     */
    var hasLiked = false

    /**
     * id
     */
    var id:String? = null

    /**
     * 点赞数量
     */
    var likeNumber = 0

    /**
     * 是否推荐
     */
    var recommend = 0

    /**
     * 发布时间
     */
    var releaseTime = 0L

    /**
     * 排序
     */
    var sort:Int? = null

    /**
     * 状态
     */
    var status:Int? = null

    /**
     * 副标题
     */
    var subtitle:String? = null

    /**
     * 缩略图
     */
    var thumbnail:String? = null

    /**
     * 标题
     */
    var title:String? = null

    /**
     * 更新时间
     */
    var updateTime = ""
}
