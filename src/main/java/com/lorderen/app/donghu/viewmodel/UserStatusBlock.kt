/*
 * Suspend block that awaits the user status from UserRepository and posts it to the model's
 * userStatusLiveData for its observers.
 */
package com.lorderen.app.donghu.viewmodel

import com.lorderen.app.donghu.model.repository.UserRepository
import kotlinx.coroutines.CoroutineScope

internal class UserStatusBlock(
    private val model: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = UserRepository.getUserStatus().await()
        model.userStatusLiveData.postValue(result)
    }
}
