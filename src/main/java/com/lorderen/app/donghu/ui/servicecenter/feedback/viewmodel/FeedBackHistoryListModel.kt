/*
 * Loads the paged feedback history and a single record's detail into LiveData for the screens to
 * observe. pageIndex is shared across getFeedbackList calls: a refresh restarts at page 1, and
 * each completed load moves it on by one.
 */
package com.lorderen.app.donghu.ui.servicecenter.feedback.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorderen.app.donghu.model.repository.CommonRepository
import com.lorderen.app.donghu.model.request.FeedbackListReq
import com.lorderen.app.donghu.model.response.CustomPageResponse
import com.lorderen.app.donghu.model.response.FeedbackListModel
import com.lorderen.app.donghu.model.response.FeedbackRecordDetailRsp
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.rxHttpRequest

class FeedBackHistoryListModel : BaseViewModel() {
    var listData = MutableLiveData<CustomPageResponse<FeedbackListModel>>()
    var feedbackRecordDetailData = MutableLiveData<FeedbackRecordDetailRsp>()

    /**
     * Page to request next; after a refresh loads page 1 it holds 2, so a following load-more asks
     * for page 2.
     */
    private var pageIndex = 1
    fun getFeedbackList(isRefresh: Boolean, replyStatus: String) {
        if (isRefresh) {
            pageIndex = 1
        }
        rxHttpRequest {
            // pageIndex advances only after await returns, so a failed request leaves it pointing
            // at the same page.
            onRequest = {
                //请求体
                val listReq = FeedbackListReq()
                listReq.replyStatus = replyStatus
                listReq.pageNum = pageIndex
                listData.value = CommonRepository.getFeedbackList(listReq).await()
                pageIndex++
            }
            // 1 for a refresh, 0 for loading more.
            loadingType = if (isRefresh) 1 else 0
            // The list's request code, which the activity's error handling matches.
            url("digital-base-server/article/list/%1\$d/json")
            isRefresh(isRefresh)
        }
    }
    fun getFeedbackRecordDetail(id: String) {

        rxHttpRequest {
            // postValue, unlike the list's direct value assignment, may be called off the main
            // thread.
            onRequest = {
                feedbackRecordDetailData.postValue(CommonRepository.getFeedbackRecordDetail(id).await())
            }
            loadingType = 1
        }
    }
}
