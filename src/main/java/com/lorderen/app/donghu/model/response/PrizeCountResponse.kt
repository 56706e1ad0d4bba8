/*
 * Wraps a single prize count; being a data class gives value equality and copy.
 */
package com.lorderen.app.donghu.model.response

data class PrizeCountResponse(
    var count: Int
)
