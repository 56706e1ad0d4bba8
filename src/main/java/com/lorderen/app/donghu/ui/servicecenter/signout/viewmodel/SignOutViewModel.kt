/*
 * Runs the network requests behind account cancellation and hands each result to a LiveData that
 * the screen observes. Each method wraps its repository calls in rxHttpRequest and awaits them
 * inside request. Results are delivered with postValue because they arrive off the main thread.
 * hasArrearsBill chains two calls, and the second needs the id returned by the first.
 */
package com.lorderen.app.donghu.ui.servicecenter.signout.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorderen.app.donghu.model.repository.StandardCodeRepository
import com.lorderen.app.donghu.model.repository.UserRepository
import com.lorderen.app.donghu.model.response.CancelAccountResponse
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.rxHttpRequest
import com.lorderen.trackbase.link.LoginManager
import com.lorderen.trackbase.loading.LoadingState

class SignOutViewModel : BaseViewModel() {
    var hasArrearsBillData: MutableLiveData<Boolean> = MutableLiveData()
    var applyCancelData: MutableLiveData<CancelAccountResponse> = MutableLiveData()
    var revokeApplyCancelData: MutableLiveData<CancelAccountResponse> = MutableLiveData()
    var getUserInfoData: MutableLiveData<Boolean> = MutableLiveData()

    //是否有欠费账单
    fun hasArrearsBill() {
        rxHttpRequest {
            request {
                val resp = StandardCodeRepository.standardCodeInfo().await()
                // Any ride status other than OPENED reports no arrears without making the second
                // request.
                if (resp.rideStatus != "OPENED") {
                    hasArrearsBillData.postValue(false)
                } else {
                    val response = StandardCodeRepository.getStandQRCode(resp.standardCodeId).await()
                    // Only the string "1" counts as arrears; any other value, including null,
                    // posts false.
                    hasArrearsBillData.postValue(response.hasArrearsBill == "1")
                }
            }
            setLoadingType(1)
        }
    }

    //申请注销
    fun applyCancel(accessKey: String?) {
        rxHttpRequest {
            request {
                applyCancelData.postValue(UserRepository.applyCancel(accessKey).await())
            }
            setLoadingType(1)
        }
    }

    //撤销申请注销
    fun revokeApplyCancel(authToken: String?) {
        rxHttpRequest {
            request {
                revokeApplyCancelData.postValue(UserRepository.revokeApplyCancel(authToken).await())
            }
            setLoadingType(1)
        }
    }

    //获取最新用户信息
    fun getUserInfo() {
        rxHttpRequest {
            request {
                val response = UserRepository.getUserInfo().await()
                response.let {
                    // The user info is saved before true is posted, so observers that read
                    // LoginManager see the new data.
                    LoginManager.saveUserInfo(it)
                    getUserInfoData.postValue(true)
                }
            }
            onError {
                // On failure this hides the loading dialog directly and posts false, so observers
                // learn that the refresh failed.
                loadingChange.showDialog.value = LoadingState(1, isShow = false)
                getUserInfoData.postValue(false)
            }
            setLoadingType(1)
        }
    }
}
