/*
 * Data holder wrapping a single required version string.
 */
package com.lorderen.app.donghu.model.request

data class ExtParams(
    val version: String
)
