/*
 * Fetches pages of articles from UserRepository.getList and stores each whole paged response in
 * listData. pageIndex moves forward only after a page has loaded.
 */
package com.lorderen.app.donghu.ui.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorderen.app.donghu.model.repository.UserRepository
import com.lorderen.app.donghu.model.response.ApiPagerResponse
import com.lorderen.app.donghu.model.response.AriticleResponse
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.rxHttpRequest

class LifeViewModel : BaseViewModel() {
    private var pageIndex: Int = 1
    var listData = MutableLiveData<ApiPagerResponse<AriticleResponse>?>()

    fun getCommonLifeList(
        isRefresh: Boolean,
        isShowDialog: Boolean = false,
        requestCode: String
    ) {
        // A refresh restarts at page 0. Without a refresh, the first call uses the initial value
        // of 1.
        if (isRefresh) {
            pageIndex = 0
        }
        rxHttpRequest {
            request {
                listData.value = UserRepository.getList(pageIndex).await()
                // The counter advances only after the await succeeds. For example, a refresh loads
                // page 0 and the next call loads page 1.
                pageIndex++
            }
            // loading type code: 2 when isShowDialog is set, 0 otherwise
            loadingType(if (isShowDialog) 2 else 0)
            loadingMessage("加载中...")
            url(requestCode)
            isRefresh(isRefresh)
        }
    }
}
