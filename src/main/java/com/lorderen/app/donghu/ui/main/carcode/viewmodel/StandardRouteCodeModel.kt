/*
 * Fetches standard-code information, the route code list and a standard QR code through repository
 * calls, and publishes each result on its own LiveData. Each method wraps one repository call in
 * rxHttpRequest, awaits it inside onRequest and posts the response. Observers therefore get values
 * asynchronously, and only after the matching method has been called.
 */
package com.lorderen.app.donghu.ui.main.carcode.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorderen.app.donghu.model.repository.StandardCodeRepository
import com.lorderen.app.donghu.model.repository.StandardRouteCodeRepository
import com.lorderen.app.donghu.model.response.StandardCodeResponse
import com.lorderen.app.donghu.model.response.StandardQRCodeResponse
import com.lorderen.app.donghu.model.response.StandardRouteCodeOpenResponse
import com.lorderen.app.donghu.model.response.StandardRouteCodeResponse
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.rxHttpRequest

class StandardRouteCodeModel : BaseViewModel() {

    var callBackStandardCodeInfo: MutableLiveData<StandardCodeResponse> = MutableLiveData()
    /**
     * Receives the whole list from getRouteCodeList in a single post.
     */
    var callBackRouteCodeList: MutableLiveData<List<StandardRouteCodeResponse>> = MutableLiveData()
    var callBackStandardRouteCodeOpen: MutableLiveData<StandardRouteCodeOpenResponse> =
        MutableLiveData()
    var callBackStandardQRCode: MutableLiveData<StandardQRCodeResponse> = MutableLiveData()

    /**
     * 获取线路码列表
     */
    fun getRouteCodeList() {
        rxHttpRequest {
            // postValue can be called from any thread and delivers on the main thread; if several
            // posts land before delivery, observers see only the last.
            onRequest = {
                val response =
                    StandardRouteCodeRepository.getRouteCodeList().await()
                callBackRouteCodeList.postValue(response)
            }
            // All three requests set loadingType to 0, so they share the same rxHttpRequest
            // loading behaviour.
            loadingType = 0
        }
    }

    /**
     * 获取标准码信息
     */
    fun getStandardCodeInfo() {
        rxHttpRequest {
            onRequest = {
                val response = StandardCodeRepository.standardCodeInfo().await()
                callBackStandardCodeInfo.postValue(response)
            }
            loadingType = 0
        }
    }


    /**
     * 获取标准二维码
     */
    fun getStandardQrCode(qrCodeId: String) {
        rxHttpRequest {
            // qrCodeId goes to the repository unchanged, and the response lands in
            // callBackStandardQRCode.
            onRequest = {
                val response = StandardCodeRepository.getStandQRCode(qrCodeId).await()
                callBackStandardQRCode.postValue(response)
            }
            loadingType = 0
        }
    }

}
