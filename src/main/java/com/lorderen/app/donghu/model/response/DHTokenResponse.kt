/*
 * Pairs an access token with its refresh token, both non-null strings.
 */
package com.lorderen.app.donghu.model.response

data class DHTokenResponse(
    var accessToken :String,
    var refreshToken :String, //刷新token
)
