/*
 * Suspend block that fetches the app version info, caches a non-empty warnType, posts the result
 * (even null) to versionInfoLiveData, and may post a flag when no newer version is found.
 */
package com.lorderen.app.donghu.viewmodel

import android.text.TextUtils
import com.lorderen.app.donghu.model.repository.CommonRepository
import com.lorderen.trackbase.link.VersionUtils
import com.lorderen.trackbase.location2.SpUtils
import kotlinx.coroutines.CoroutineScope

internal class VersionInfoBlock(
    private val model: MainViewModel,
    private val isNeedShowUpdateMsg: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = CommonRepository.getAppVersion().await()

        // An empty warnType writes nothing, so the previously cached value is kept.
        if(result != null && !TextUtils.isEmpty(result.warnType)) {
            SpUtils.getInstance().putString("sp_warn_type", result.warnType);
        }
        model.versionInfoLiveData.postValue(result)
        //没有新版本时，按需提示
        if (result == null || TextUtils.isEmpty(result.version) || VersionUtils.compareVersion(
                "1.0.45", result.version
            ) >= 0
        ) {
            // The flag is only ever posted as true here and never reset to false.
            if (isNeedShowUpdateMsg) {
                model.isNeedShowUpdateMsgLiveData.postValue(true)
            }
        }
    }
}
