/*
 * Data holder pairing a required platform string with an optional userId.
 */
package com.lorderen.app.donghu.model.request

data class Conditions(
    val platform: String,
    val userId: String?
)
