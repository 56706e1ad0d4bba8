/*
 * Holds two required flags: whether a title and a subtitle are present.
 */
package com.lorderen.app.donghu.model.response

data class StandExtendCfg (
    val hasSubTitle: Boolean,
    val hasTitle: Boolean
)
