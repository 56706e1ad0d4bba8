/*
 * Loads paged article lists from SetRepository into the listData LiveData. getCommonLifeList
 * resets the page counter on refresh, requests that page through rxHttpRequest, publishes the
 * result, and then advances the counter for the next load.
 */
package com.lorderen.app.donghu.ui.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorderen.app.donghu.model.repository.SetRepository
import com.lorderen.app.donghu.model.response.ApiPagerResponse
import com.lorderen.app.donghu.model.response.AriticleResponse
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.rxHttpRequest

class PrivacyProtocolModel  : BaseViewModel() {
    private var pageIndex = 1
    var listData: MutableLiveData<ApiPagerResponse<AriticleResponse>> = MutableLiveData()

    /**
     * 请求数据
     */
    fun getCommonLifeList(isRefresh: Boolean, loadingXml: Boolean = false, requestCode: String) {
        // A refresh restarts from page 0. For example, after loading pages 0 and 1 the counter is
        // 2, and a refresh requests page 0 again.
        if (isRefresh) {
            pageIndex = 0
        }
        // pageIndex goes up only after await() returns, so a request that throws leaves the
        // counter alone and the same page is asked for next time.
        rxHttpRequest {
            onRequest = {
                listData.value = SetRepository.getList(pageIndex).await()
                pageIndex++
            }
            // loadingType is 2 when loadingXml is true and 0 otherwise.
            loadingType = if(loadingXml) 2 else 0
            loadingMessage = "加载中..."
            this.requestCode = requestCode
            isRefreshRequest = isRefresh
        }
    }
}
