/*
 * A () -> Unit that does nothing, for callers that require an action.
 */
package com.lorderen.app.donghu.ui.travel.fragments

object EmptyDialogAction: Function0<Unit> {
    override fun invoke() {
    }
}
