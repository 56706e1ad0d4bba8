/*
 * Singleton click handler that takes a View and performs no action.
 */
package com.lorderen.app.donghu.ui.travel.activitys

import android.view.View

internal object MapsClickIgnorer : (View) -> Unit {
    override fun invoke(view: View) {
    }
}
