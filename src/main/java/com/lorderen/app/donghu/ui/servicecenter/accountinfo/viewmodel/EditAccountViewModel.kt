/*
 * Runs account-editing requests for the UI and reports their outcome through LiveData. Each method
 * encrypts the mobile number or password with CryptoUtils before the network call, then runs the
 * call through rxHttpRequest. Results are delivered with postValue, so observers receive them on
 * the main thread even though the request block may run elsewhere.
 */
package com.lorderen.app.donghu.ui.servicecenter.accountinfo.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorderen.app.donghu.model.data.BindPhoneData
import com.lorderen.app.donghu.model.repository.UserRepository
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.rxHttpRequest
import com.lorderen.trackbase.crypto.CryptoUtils

class EditAccountViewModel : BaseViewModel() {
    /**
     * These fields mostly carry only the server's success flag; bindMobileResult also carries the
     * auth token.
     */
    var sendSmsResult = MutableLiveData<Boolean>()
    var changeMobileResult = MutableLiveData<Boolean>()
    var bindMobileResult = MutableLiveData<BindPhoneData>()
    var changePwdResult = MutableLiveData<Boolean>()
    var initPwdResult = MutableLiveData<Boolean>()

    /**
     * Phone and password are encrypted before the request block, so only encrypted values reach
     * UserRepository. The verify code and token are sent as given.
     */
    fun bindMobile(mobile: String, verifyCode: String, pwd: String, authToken: String,) {
        val phone1 = CryptoUtils.encrypt("",mobile)
        val pwd1 = CryptoUtils.encrypt("",pwd)
        rxHttpRequest {
            onRequest = {
                val bindMobileRet =
                    UserRepository.bindMobile(phone1, verifyCode, pwd1, authToken).await()
                bindMobileResult.postValue(BindPhoneData(bindMobileRet.success,authToken))
            }
            loadingType = 1
        }
    }

    /**
     * accessKey and verifyCode go through as given; only the new mobile number is encrypted.
     */
    fun changeMobile(accessKey: String, mobile: String, verifyCode: String) {
        val mobileEncode = CryptoUtils.encrypt("",mobile)
        rxHttpRequest {
            onRequest = {
                val changeRet = UserRepository.changeMobile(accessKey,mobileEncode, verifyCode).await()
                changeMobileResult.postValue((changeRet.success))
            }
            loadingType = 1
        }
    }

    /**
     * Same pattern as changeMobile: only the password is encrypted, while accessKey and verifyCode
     * pass through unchanged.
     */
    fun changePwd(accessKey: String, password: String, verifyCode: String) {
        val encodePwd = CryptoUtils.encrypt("",password)
        rxHttpRequest {
            onRequest = {
                val retInfo = UserRepository.changePwd(accessKey,encodePwd, verifyCode).await()
                changePwdResult.postValue(retInfo.success)
            }
            loadingType = 1
        }
    }

    /**
     * Unlike the inline blocks above, this method and sendSms pass rxHttpRequest a request object
     * constructed with this view model.
     */
    fun initPwd(pwd: String) {
        val encodePwd = CryptoUtils.encrypt("",pwd)
        rxHttpRequest(InitPwdRequest(encodePwd, this))
    }

    /**
     * s is nullable and goes to encrypt unchanged; smsType is not encrypted.
     */
    fun sendSms(s: String?, smsType: String) {
        val phone1 = CryptoUtils.encrypt("",s)
        rxHttpRequest(AccountSmsCodeRequest(phone1, smsType, this))
    }


    //获取登录用户个人信息数据
    fun getUserInfo() {
        // This request object takes no arguments and no view model reference, unlike
        // InitPwdRequest and AccountSmsCodeRequest.
        rxHttpRequest(AccountUserInfoRequest)
    }
}
