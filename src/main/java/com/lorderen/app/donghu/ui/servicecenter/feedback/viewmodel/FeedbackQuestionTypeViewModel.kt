/*
 * Loads the feedback problem types from the server and posts the list to LiveData for the screen
 * to observe.
 */
package com.lorderen.app.donghu.ui.servicecenter.feedback.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorderen.app.donghu.model.repository.CommonRepository
import com.lorderen.app.donghu.model.request.FeedbackQuestionTypeReq
import com.lorderen.app.donghu.model.response.FeedbackProblemResponse
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.rxHttpRequest

class FeedbackQuestionTypeViewModel : BaseViewModel() {
    val feedbackProblemSuccess: MutableLiveData<List<FeedbackProblemResponse>> = MutableLiveData()

    fun getProblemConfig() {
        val req = FeedbackQuestionTypeReq().apply {
            // mainClass is set to an empty list before the request, so no class values are sent.
            mainClass = arrayListOf()
        }
        rxHttpRequest {
            onRequest {
                val problemConfig = CommonRepository.getFeedbackQuestionType(req).await()
                // postValue can be called off the main thread, and each result replaces any
                // earlier list.
                feedbackProblemSuccess.postValue(problemConfig)
            }
            loadingType = 1
        }
    }
}
