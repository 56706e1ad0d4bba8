package com.lorderen.app.donghu

import com.lorderen.app.donghu.model.response.UserStatusResponse
import com.lorderen.trackbase.request.Request
import com.lorderen.trackbase.request.RequestDispatcher

internal object MainActivityOnRequestSuccessClosure : (UserStatusResponse) -> Unit {
    override fun invoke(response: UserStatusResponse) {
        val status= response.status
        // Any status other than ENABLE, including null, dispatches delete_account with that status
        // as its only parameter.
        if("ENABLE"!= status) {
            val params = HashMap<String, Any?>()
            params["status"] = status
            RequestDispatcher.getInstance().dispatch(Request.Builder().action("delete_account").params(params).build())
        }
    }
}
