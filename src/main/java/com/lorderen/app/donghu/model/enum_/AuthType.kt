/*
 * Numeric codes for each kind of user authentication.
 */
package com.lorderen.app.donghu.model.enum_

enum class AuthType(val authType: Int?) {
    LOGIN_PWD((0)),
    PHONE_NUM((1)),
    REAL_NAME_INFO((2));
}
