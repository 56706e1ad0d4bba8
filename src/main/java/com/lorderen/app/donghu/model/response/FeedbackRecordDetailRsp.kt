/*
 * Holds one feedback record in detail; it carries a nullable list of replies rather than a single
 * reply text.
 */
package com.lorderen.app.donghu.model.response

data class FeedbackRecordDetailRsp(
    val gmtCreate: String,
    val id: String,
    val problemClass: String,
    val problemClassName: String,
    val problemDetail: String,
    val problemImg: String,
    val problemSubclass: String,
    val problemSubclassName: String,
    val readStatus: String,
    val replyContentList: List<ReplyContent>?,
    val replyStatus: String
)
