package com.lorderen.app.donghu.viewmodel

import com.lorderen.app.donghu.model.repository.CommonRepository
import com.lorderen.lib.mvvmhelper.ext.HttpRequestDsl
import com.lorderen.trackbase.util.SpUtils
import com.google.gson.Gson

/**
 * Stateless request block that stores the service agreement locally as JSON.
 */
internal object MainViewModelGetUserPolicyClosure : Function1<HttpRequestDsl, Unit> {
    override fun invoke(request: HttpRequestDsl) {
        request.m {
            val data = CommonRepository.queryServiceAgreement().j()
            // Stored under "cur_user_policy" as a Gson string, so readers must parse the same JSON
            // shape.
            SpUtils.getInstance().put("cur_user_policy", Gson().toJson(data));
        }
        request.k(0)
    }
}
