/*
 * Carries a user's status plus freeze, cancellation and rejection details, every field a non-null
 * string.
 */
package com.lorderen.app.donghu.model.response

data class UserStatusResponse(
    val applyingStartTime: String,
    val cancelDay: String,
    val disableCause: String,
    val freezeDay: String,
    val freezeEndTime: String,
    val freezeStartTime: String,
    val rejectCause: String,
    val status: String
)
