/*
 * Given a user status response, opens the Flutter "delete_account" page with the status as its
 * argument, unless the status equals "ENABLE". Because the literal is compared first, a null
 * status also opens the page.
 */
package com.lorderen.app.donghu

import com.lorderen.app.donghu.model.response.UserStatusResponse
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostRouteOptions

internal object DeleteAccountPageOpener : (UserStatusResponse) -> Unit {
    override fun invoke(response: UserStatusResponse) {
        val status= response.status
        if("ENABLE"!= status) {
            val params = HashMap<String, Any?>()
            params["status"] = status
            FlutterBoost.instance().open(FlutterBoostRouteOptions.Builder().pageName("delete_account").arguments(params).build())
        }
    }
}
