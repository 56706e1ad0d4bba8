/*
 * Singleton request config that awaits the service agreement from CommonRepository and caches it
 * in SPUtils.
 */
package com.lorderen.app.donghu.viewmodel

import com.lorderen.app.donghu.model.repository.CommonRepository
import com.lorderen.lib.mvvmhelper.ext.HttpRequestDsl
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson

internal object UserPolicyRequest : Function1<HttpRequestDsl, Unit> {
    override fun invoke(request: HttpRequestDsl) {
        request.onRequest {
            val data = CommonRepository.queryServiceAgreement().await()
            // Stored as a Gson JSON string under cur_user_policy, so readers must parse it back;
            // each successful call overwrites the earlier value.
            SPUtils.getInstance().put("cur_user_policy", Gson().toJson(data));
        }
        request.loadingType(0)
    }
}
