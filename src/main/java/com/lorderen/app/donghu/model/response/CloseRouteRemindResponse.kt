/*
 * Holds one remind ID, which may be null, so readers must check.
 */
package com.lorderen.app.donghu.model.response

data class CloseRouteRemindResponse(
    val remindId: String?
)
