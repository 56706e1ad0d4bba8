/*
 * Holds one feedback entry with its category, subcategory, detail, image, and read and reply
 * status; only reserve may be null.
 */
package com.lorderen.app.donghu.model.response

data class FeedbackListModel(
    val gmtCreate: String,
    val id: String,
    val problemClass: String,
    val problemClassName: String,
    val problemDetail: String,
    val problemImg: String,
    val problemSubclass: String,
    val problemSubclassName: String,
    val readStatus: String,
    val replyStatus: String,
    val replyContent: String,
    val reserve: String?
)
