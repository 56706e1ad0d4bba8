/*
 * Loads pages of articles from UserRepository into listData for observers, and keeps the page
 * counter between calls. A refresh restarts at page 0, and each successful response moves the
 * counter forward.
 */
package com.lorderen.app.donghu.ui.servicecenter.faq.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorderen.app.donghu.model.repository.UserRepository
import com.lorderen.app.donghu.model.response.ApiPagerResponse
import com.lorderen.app.donghu.model.response.AriticleResponse
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.rxHttpRequest

class CommonQuestionDetailModel : BaseViewModel() {


    var listData = MutableLiveData<ApiPagerResponse<AriticleResponse>>()
    private var pageIndex = 1


    /**
     * requestCode is used only as the loading key. Before any refresh the counter is 1, so the
     * first load asks for page 1. After a refresh the pages go 0, 1, 2.
     */
    fun getCommonLifeList(isRefresh: Boolean, isShowLoading: Boolean = false, requestCode: String) {
        if (isRefresh) {
            pageIndex = 0
        }
        rxHttpRequest {
            onRequest {
                listData.value = UserRepository.getList(pageIndex).await()
                // This line runs only after await returns, so a failed request leaves the counter
                // as it was and the next call asks for that page again.
                pageIndex++
            }
            isShowDialog(if (isShowLoading) 2 else 0)
            loadingMessage("加载中...")
            loadingKey(requestCode)
            isShowErrorState(isRefresh)
        }
    }
}
