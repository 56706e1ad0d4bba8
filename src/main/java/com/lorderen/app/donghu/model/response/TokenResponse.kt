/*
 * Holds an auth token, initPwd and a mobile-binding flag, all non-null.
 */
package com.lorderen.app.donghu.model.response

data class TokenResponse(

    var authToken: String,
    var initPwd: String,
    var hasBindMobile: Boolean

)
