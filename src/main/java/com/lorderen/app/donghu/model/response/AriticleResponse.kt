package com.lorderen.app.donghu.model.response

//文章
data class AriticleResponse(
    var id: Int,
    var title: String,
    var link: String,
    var author: String,
    var shareUser: String,
    var niceDate: String,
    var chapterName: String,
    var superChapterName: String,
    var fresh: Boolean,
    var type: Int,
    var tags: List<TagsResponse>,
    var collect: Boolean
)
