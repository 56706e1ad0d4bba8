/*
 * Wraps one page of feedback entries in the records list.
 */
package com.lorderen.app.donghu.model.response

data class FeedbackListPageResponse(
    val records: List<FeedbackListModel>
)
