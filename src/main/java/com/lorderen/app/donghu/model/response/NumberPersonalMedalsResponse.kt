/*
 * A data class with one count, so equality and copying depend only on that value.
 */
package com.lorderen.app.donghu.model.response

data class NumberPersonalMedalsResponse(
    var achieveCount: Int, // 已获勋章数量
)
