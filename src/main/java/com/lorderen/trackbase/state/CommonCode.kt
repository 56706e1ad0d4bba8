/*
 * Holds one shared code constant, stored as a String rather than an Int.
 */
package com.lorderen.trackbase.state

//通用传参code
object CommonCode {
    const val UNKNOWN_CODE = "99999"
}
