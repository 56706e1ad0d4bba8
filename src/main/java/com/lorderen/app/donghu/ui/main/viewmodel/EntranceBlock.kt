/*
 * Fetches entrance data from NearRepository with the given request map as a suspend block that
 * takes a coroutine scope, waits for the result and posts it to the view model's getEntrances live
 * data.
 */
package com.lorderen.app.donghu.ui.main.viewmodel

import com.lorderen.app.donghu.model.repository.NearRepository
import com.blankj.utilcode.util.CollectionUtils
import kotlinx.coroutines.CoroutineScope

internal class EntranceBlock(
    private val req: Map<String, Any?>?,
    private val model: NearViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val res = NearRepository.getEntrance(req).await()

        if (CollectionUtils.isEmpty(res)) {
            model.getEntrances.postValue(arrayListOf())
        }
        model.getEntrances.postValue(res)
    }
}
