package com.lorderen.trackbase.link

/**
 * Declares a singleton object that has no members.
 */
object UtilsHolder {
}
