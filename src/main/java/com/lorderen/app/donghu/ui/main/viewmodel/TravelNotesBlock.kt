/*
 * Coroutine block that fetches the home page's column content and posts it to
 * model.travelNoteList; a null or empty result posts an empty list.
 */
package com.lorderen.app.donghu.ui.main.viewmodel

import com.lorderen.app.donghu.model.repository.CommonRepository
import kotlinx.coroutines.CoroutineScope

/**
 * 游记攻略
 *
 */
internal class TravelNotesBlock(private val model: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val informationNotes = CommonRepository.queryPageColumnCategoryContentHome().await()
        if (informationNotes.isNullOrEmpty()) {
            model.travelNoteList.postValue(arrayListOf())
        } else {
            model.travelNoteList.postValue(informationNotes)
        }
    }
}
