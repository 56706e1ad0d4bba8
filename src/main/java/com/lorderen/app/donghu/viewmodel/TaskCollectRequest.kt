/*
 * Configures an HTTP request DSL to send a task collect call for the given task type and wait for
 * it inside the request block.
 */
package com.lorderen.app.donghu.viewmodel

import com.lorderen.app.donghu.model.repository.CommonRepository
import com.lorderen.lib.mvvmhelper.ext.HttpRequestDsl

internal class TaskCollectRequest constructor(private val taskType: String) :
    (HttpRequestDsl) -> Unit {
    override fun invoke(newTaskCollect: HttpRequestDsl) {
        newTaskCollect.onRequest {
            CommonRepository.sendTaskCollect(taskType).await()
        }
        newTaskCollect.loadingType(0)
    }

}
