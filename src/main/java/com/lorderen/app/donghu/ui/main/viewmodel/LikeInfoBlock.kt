/*
 * Coroutine block that sends a like request for infoId carrying the inverse of the like flag, then
 * posts the response to model.likeInfoData.
 */
package com.lorderen.app.donghu.ui.main.viewmodel

import com.lorderen.app.donghu.model.repository.HomeRepository
import kotlinx.coroutines.CoroutineScope

/**
 * 点赞
 */
internal class LikeInfoBlock(
    private val infoId: String?,
    private val like: Boolean,
    private val position: Int,
    private val model: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resp = HomeRepository.likeInfo(
            infoId,
            !like
        ).await()
        // Setting position lets observers match the result to its list item.
        resp.position = position
        model.likeInfoData.postValue(resp)
    }
}
