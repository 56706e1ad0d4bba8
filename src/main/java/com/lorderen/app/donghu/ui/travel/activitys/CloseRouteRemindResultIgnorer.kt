/*
 * Singleton function that accepts a CloseRouteRemindResponse, or null, and does nothing with it.
 */
package com.lorderen.app.donghu.ui.travel.activitys

import com.lorderen.app.donghu.model.response.CloseRouteRemindResponse

internal object CloseRouteRemindResultIgnorer : (CloseRouteRemindResponse?) -> Unit {
    override fun invoke(response: CloseRouteRemindResponse?) {
    }
}
