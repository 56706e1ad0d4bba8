/*
 * Suspend block that awaits the preference selection from CommonRepository and posts it to the
 * model's selectedList, which postValue allows off the main thread.
 */
package com.lorderen.app.donghu.viewmodel

import com.lorderen.app.donghu.model.repository.CommonRepository
import kotlinx.coroutines.CoroutineScope

internal class PreferenceSelectedBlock(
    private val model: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val selectedLocalList = CommonRepository.getPreferenceSelected().await()
        model.selectedList.postValue(selectedLocalList)
    }
}
