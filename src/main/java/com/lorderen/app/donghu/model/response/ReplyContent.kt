/*
 * Holds one reply's id, creation time and text, all non-null strings.
 */
package com.lorderen.app.donghu.model.response

data class ReplyContent(
    val gmtCreate: String,
    val id: String,
    val replyContent: String
)
