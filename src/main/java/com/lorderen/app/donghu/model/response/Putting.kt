/*
 * Describes one item placed on a stand: its image, link, titles, type, sort position and display
 * switches.
 */
package com.lorderen.app.donghu.model.response

import java.io.Serializable

/**
 * Serializing an instance also needs ExtendCfg to be Serializable, since that field is included.
 */
data class Putting(
    val actionSwitch: Boolean,
    val extendCfg: ExtendCfg,
    val id: String,
    val imgUrl: String,
    val itemId: String,
    val linkUrl: String,
    val puttingDesc: String,
    val puttingName: String,
    val puttingType: String,
    val resourceId: String,
    val showResult: Boolean,
    val sort: Int,
    val standId: String,
    val subTitle: String,
    val title: String,
    val resourceName: String,
) : Serializable
