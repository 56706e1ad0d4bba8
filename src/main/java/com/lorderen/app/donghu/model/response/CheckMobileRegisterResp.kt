/*
 * Carries a single Boolean that reports the registered state of a mobile check.
 */
package com.lorderen.app.donghu.model.response

data class CheckMobileRegisterResp (
    var registered: Boolean
)
