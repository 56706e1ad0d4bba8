/*
 * Holds LiveData for the standard-code screen and fills it from StandardCodeRepository requests
 * run through rxHttpRequest. Each fetch awaits its repository call and posts the result to its own
 * LiveData. The code-info and QR-code fetches also update the loading state on failure and post
 * the error to a separate LiveData; the trip-notify fetch has no error handler. Results reach
 * observers asynchronously, after the fetch method has returned.
 */
package com.lorderen.app.donghu.ui.main.carcode.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorderen.app.donghu.model.repository.StandardCodeRepository
import com.lorderen.app.donghu.model.response.StandardCodeResponse
import com.lorderen.app.donghu.model.response.StandardQRCodeResponse
import com.lorderen.app.donghu.model.response.TripNotifyResponse
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.rxHttpRequest
import com.lorderen.trackbase.loading.LoadingState

class StandardCodeModel : BaseViewModel() {

    var callBackStandardCodeInfo = MutableLiveData<StandardCodeResponse>()

    var callBackStandardQRCode = MutableLiveData<StandardQRCodeResponse>()

    var callTripNotifyList = MutableLiveData<List<TripNotifyResponse>>()

    var callBackStandardCodeInfoError = MutableLiveData<Throwable>()

    var callBackQrCodeError = MutableLiveData<Throwable>()

    fun callTripNotifyList() {
        rxHttpRequest {
            request {
                // postValue lets the result be set from a background thread; observers get it
                // later on the main thread.
                callTripNotifyList.postValue(StandardCodeRepository.callTripNotifyList().await())
            }
            loadingType(0)
        }
    }

    /**
     * 获取标准码信息
     */
    fun getStandardCodeInfo() {
        rxHttpRequest {
            request {
                callBackStandardCodeInfo.postValue(StandardCodeRepository.standardCodeInfo().await())
            }
            onError {
                // Unlike postValue, setValue must run on the main thread; the loading state
                // changes before the error is published.
                loadingChange.state().setValue(LoadingState(1, showToast = false))
                callBackStandardCodeInfoError.postValue(it)
            }
            loadingType(0)
        }
    }

    /**
     * 获取二维码
     */
    fun getStandardQrCode(qrCodeId: String) {
        rxHttpRequest {
            request {
                callBackStandardQRCode.postValue(StandardCodeRepository.getStandQRCode(qrCodeId).await())
            }
            onError {
                loadingChange.state().setValue(LoadingState(1, showToast = false))
                // Same failure path as the code-info fetch, except the error goes to
                // callBackQrCodeError.
                callBackQrCodeError.postValue(it)
            }
            loadingType(0)
        }
    }

}
