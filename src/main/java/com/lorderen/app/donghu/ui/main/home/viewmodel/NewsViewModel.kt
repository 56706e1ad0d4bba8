/*
 * Holds a news item's comment list and comment-submit result as LiveData, each filled by awaiting
 * a NewsRepository call inside an rxHttpRequest request block.
 */
package com.lorderen.app.donghu.ui.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorderen.app.donghu.model.repository.NewsRepository
import com.lorderen.app.donghu.model.response.InformationContentCommentRspData
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.rxHttpRequest

class NewsViewModel : BaseViewModel() {

    var listData = MutableLiveData<List<InformationContentCommentRspData>>()

    var submitSuccess = MutableLiveData<Boolean>()

    /**
     * 获取新闻详情页评论列表
     */
    fun queryCommentList(contentId: String){
        rxHttpRequest{
            request {
                // Each call replaces the whole list with the awaited reply; postValue is used
                // because it can be called from any thread.
                listData.postValue(NewsRepository.queryCommentList(contentId).await())
            }
            loadingType = 1
        }
    }

    /**
     * 提交用户评论
     */
    fun submitComment(contentId: String,commentContent: String){
        rxHttpRequest {
            request {
                NewsRepository.submitComment(contentId, commentContent).await()
                // Reached only if await returns without throwing; nothing here ever posts false.
                submitSuccess.postValue(true)
            }
            loadingType = 1
        }
    }
}
