/*
 * Loads paged article lists through UserRepository and publishes each page to listData; pageIndex
 * tracks the page to request next and advances only once a page has arrived.
 */
package com.lorderen.app.donghu.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorderen.app.donghu.model.repository.UserRepository
import com.lorderen.app.donghu.model.response.ApiPagerResponse
import com.lorderen.app.donghu.model.response.AriticleResponse
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.rxHttpRequest

class ListViewModel : BaseViewModel() {

    @JvmField
    var pageIndex = 1

    //文章列表分页数据
    var listData: MutableLiveData<ApiPagerResponse<AriticleResponse>> = MutableLiveData()

    /**
     * 获取项目文章列表
     * @param isRefresh Boolean
     */
    fun getList(isRefresh: Boolean, loadingXml: Boolean = false) {
        if (isRefresh) {
            pageIndex = 0
        }
        rxHttpRequest {
            onRequest = {
                val list = UserRepository.getList(pageIndex)
                listData.value = list.await()
                pageIndex++
            }
            loadingType = if (loadingXml) 2 else 0
            loadingMessage = "加载中..."
            isRefreshRequest = isRefresh
            url = "digital-base-server/article/list/%1\$d/json"
        }
    }


}
