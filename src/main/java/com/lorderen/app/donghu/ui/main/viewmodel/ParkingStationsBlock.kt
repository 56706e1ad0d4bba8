/*
 * A coroutine block that loads one page of nearby parking stations. It awaits NearRepository,
 * updates the view model's parking paging state, and then posts the page's data.
 */
package com.lorderen.app.donghu.ui.main.viewmodel

import com.lorderen.app.donghu.model.repository.NearRepository
import com.lorderen.app.donghu.model.response.CommonPage
import com.blankj.utilcode.util.CollectionUtils
import kotlinx.coroutines.CoroutineScope

class ParkingStationsBlock(
    private val req: Map<String, Any?>?,
    private val isRefresh: Boolean,
    private val viewModel: NearViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val body = NearRepository.getParkingStations(req)
        var result = body.await()
        // A null page, or one whose data is null or empty, is replaced with a new CommonPage
        // before posting.
        if (result == null || CollectionUtils.isEmpty(result.data)) {
            result = CommonPage()
            // Only an empty page during load-more sets isDownParking; a refresh leaves it
            // untouched.
            if (!isRefresh) {
                viewModel.isDownParking = true
            }
        } else {
            // Each non-empty page advances currPageParking by one, for example from 2 to 3.
            viewModel.currPageParking++
        }

        viewModel.getNearParkingStations.postValue(result.data)
    }
}
