/*
 * Singleton () -> Unit whose invoke body is empty, so calling it does nothing.
 */
package com.lorderen.app.donghu.ext

internal object FragmentMessageDefaultNegativeAction : () -> Unit {
    override fun invoke() {
    }
}
