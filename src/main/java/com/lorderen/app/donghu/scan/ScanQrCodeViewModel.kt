/*
 * Sends the charging-status request for a scanned code and publishes the response through
 * chargingStatusLiveData, which the scan fragment observes to choose a page.
 */
package com.lorderen.app.donghu.scan

import androidx.lifecycle.MutableLiveData
import com.lorderen.app.donghu.model.repository.CommonRepository
import com.lorderen.app.donghu.model.response.ChargingStatusResp
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.rxHttpRequest
import com.lorderen.trackbase.loading.LoadingState

class ScanQrCodeViewModel : BaseViewModel(){

    val chargingStatusLiveData = MutableLiveData<ChargingStatusResp>()

    /**
     * 扫码获取充电桩状态
     */
    fun getChargingStatus(qrCode: String) {
        rxHttpRequest {
            onRequest = {
                val resp = CommonRepository.getChargingStatus(qrCode).await()
                chargingStatusLiveData.postValue(resp)
            }
            loadingType = 1
            // On failure hides the loading view and posts status "0" with an empty orderId. The
            // observer then still opens the jump page for the stored code.
            onError = {
                loadingChange.loading.setValue(LoadingState(1, isShow = false))
                val resp = ChargingStatusResp("0", "")
                chargingStatusLiveData.postValue(resp)
            }
        }
    }

}
