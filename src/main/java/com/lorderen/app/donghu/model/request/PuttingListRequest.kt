/*
 * Bundles conditions, put name, stand codes and extra parameters; only accessId has a default and
 * may be null.
 */
package com.lorderen.app.donghu.model.request

data class PuttingListRequest(
    val accessId: String? = "YOUR_ACCESS_ID",
    val conditions: Conditions,
    val putName: String,
    val standCodes: MutableList<String>,
    val extParams: ExtParams
)
