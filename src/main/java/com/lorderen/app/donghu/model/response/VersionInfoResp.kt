/*
 * Describes a version, its Android download URL and forced-update flag.
 */
package com.lorderen.app.donghu.model.response

data class VersionInfoResp(
    val androidUrl: String,
    val isForceUpdate: Boolean,
    val version: String,
    val versionDesc: String,
    val warnType: String
)
