/*
 * A coroutine block that loads one page of nearby charge stations. It awaits the repository call,
 * updates the view model's paging state, and then posts the page or an empty list.
 */
package com.lorderen.app.donghu.ui.main.viewmodel

import com.lorderen.app.donghu.model.repository.NearRepository
import com.blankj.utilcode.util.CollectionUtils
import kotlinx.coroutines.CoroutineScope

class ChargeStationsBlock(
    private val req: Map<String, Any?>?,
    private val isRefresh: Boolean,
    private val viewModel: NearViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val body = NearRepository.getChargeStations(req)
        var result = body.await()
        if (result == null || CollectionUtils.isEmpty(result)) {
            result = ArrayList()
            // An empty page during load-more marks charging as exhausted; a refresh leaves
            // isDownCharge unchanged.
            if (!isRefresh) {
                viewModel.isDownCharge = true
            }
        } else {
            // Only a non-empty page advances the counter, for example from 3 to 4.
            viewModel.currPageCharge++
        }

        viewModel.getNearChargeStations.postValue(result)
    }
}
