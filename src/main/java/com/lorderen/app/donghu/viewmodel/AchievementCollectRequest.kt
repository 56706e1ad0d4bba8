/*
 * Configures an HTTP request DSL to send an achievement collect call for the given target code.
 */
package com.lorderen.app.donghu.viewmodel

import com.lorderen.app.donghu.model.repository.CommonRepository
import com.lorderen.lib.mvvmhelper.ext.HttpRequestDsl

internal class AchievementCollectRequest constructor(private val targetCode: String) :
    (HttpRequestDsl) -> Unit {
    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        rxHttpRequest.onRequest {
            // Waits for the repository call to finish; its result is not used.
            CommonRepository.sendAchievementCollect(targetCode).await()
        }
        rxHttpRequest.loadingType(0)
    }

}
