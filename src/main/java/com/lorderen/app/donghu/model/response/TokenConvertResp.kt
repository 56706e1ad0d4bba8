/*
 * Carries a single cereToken string, which is nullable and null until assigned.
 */
package com.lorderen.app.donghu.model.response

class TokenConvertResp {
    var cereToken: String? = null
}
