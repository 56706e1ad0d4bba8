/*
 * Turns local image files into base64 data URIs and uploads them in one request, and separately
 * submits a feedback problem. Each result is published through LiveData that the screen observes.
 * Both requests run through rxHttpRequest with loadingType set to 1.
 */
package com.lorderen.app.donghu.ui.servicecenter.feedback.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorderen.app.donghu.model.repository.CommonRepository
import com.lorderen.app.donghu.model.request.SubmitProblemReq
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.rxHttpRequest
import com.lorderen.trackbase.link.ImageUtils2

class FeedBackModel : BaseViewModel() {
    var uploadPicMuchSuccess: MutableLiveData<List<String>> = MutableLiveData()

    var submitProblemSuccess: MutableLiveData<Boolean> = MutableLiveData()


    fun uploadImg(imgList: List<String>) {
        val base64List = arrayListOf<String>()
        imgList.forEach {
            // Each path is read and encoded, then given a data-URI prefix, so the upload list
            // keeps the same order as imgList.
            base64List.add("data:img/jpg;base64," + ImageUtils2.fileToBase64(it))
        }
        rxHttpRequest {
            onRequest {
                val uploadFileBase64Much = CommonRepository.uploadFileBase64Much(base64List)
                    uploadPicMuchSuccess.postValue(uploadFileBase64Much.await())
            }
            loadingType = 1
        }
    }

    fun submitProblem(req: SubmitProblemReq) {
        rxHttpRequest {
            onRequest {
                CommonRepository.submitProblem(req).await()
                    // True is posted only after await returns without throwing.
                    submitProblemSuccess.postValue(true)

            }
            loadingType = 1
        }
    }
}
