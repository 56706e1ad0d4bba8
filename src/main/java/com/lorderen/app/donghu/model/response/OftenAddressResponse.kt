/*
 * Describes one saved address with its place, labels, creator and distance. Every field is
 * nullable, so keys missing from a payload stay null.
 */
package com.lorderen.app.donghu.model.response

data class OftenAddressResponse(
    val address: String?,
    val addressLabel: String?,
    val city: String?,
    val createBy: String?,
    val createTime: String?,
    val distance: Int?,
    val district: String?,
    val id: String?,
    val lat: Double?,
    val lon: Double?,
    val name: String?,
    val province: String?,
    val type: String?,
    val typeCode: String?,
    val uid: String?)
