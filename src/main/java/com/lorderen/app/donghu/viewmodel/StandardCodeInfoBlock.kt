/*
 * Suspend block that awaits StandardCodeRepository.standardCodeInfo and posts the result unchanged
 * to the model's callBackStandardCodeInfo, where that LiveData's observers receive it.
 */
package com.lorderen.app.donghu.viewmodel

import com.lorderen.app.donghu.model.repository.StandardCodeRepository
import kotlinx.coroutines.CoroutineScope

internal class StandardCodeInfoBlock(
    private val model: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = StandardCodeRepository.standardCodeInfo().await()
        model.callBackStandardCodeInfo.postValue(result)
    }
}
