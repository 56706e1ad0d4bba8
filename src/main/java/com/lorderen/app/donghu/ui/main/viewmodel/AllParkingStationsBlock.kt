/*
 * Runs as a coroutine request block that awaits the full parking station response from
 * NearRepository and posts its childParkList to the view model.
 */
package com.lorderen.app.donghu.ui.main.viewmodel

import com.lorderen.app.donghu.model.repository.NearRepository
import com.lorderen.app.donghu.model.response.AllParkingStationResp
import com.blankj.utilcode.util.CollectionUtils
import kotlinx.coroutines.CoroutineScope

class AllParkingStationsBlock(
    private val req: Map<String, Any?>?,
    private val viewModel: NearViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val body = NearRepository.getAllParkingStations(req)
        var result = body.await()
        // CollectionUtils.isEmpty covers a null or an empty list, so a missing body or list
        // becomes an empty ArrayList and observers never receive null.
        if (result == null || CollectionUtils.isEmpty(result.childParkList)) {
            result = AllParkingStationResp().apply { childParkList = ArrayList() }
        }

        viewModel.getAllNearParkingStations.postValue(result.childParkList)
    }
}
