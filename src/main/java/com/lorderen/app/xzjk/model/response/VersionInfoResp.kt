/*
 * Version check result: download URL, force-update flag, version and description.
 */
package com.lorderen.app.xzjk.model.response

data class VersionInfoResp(
    val fileUrl: String,
    val isForceUpdate: Boolean,
    val version: String,
    val versionDesc: String
)
