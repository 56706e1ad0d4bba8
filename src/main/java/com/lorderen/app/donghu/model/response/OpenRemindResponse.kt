/*
 * A data class with one read-only reminder record ID, so equality compares only that ID.
 */
package com.lorderen.app.donghu.model.response

data class OpenRemindResponse(
    val remindId: String, // 提醒记录ID
)
