/*
 * Handles the login screen's server calls and reports their results through the MutableLiveData
 * fields. Each public method encrypts the phone number, and the password where there is one, with
 * EncryptUtils, then builds a request and passes the work to rxHttpRequest, either inline or as a
 * separate closure object that also receives this view model. Results reach the UI only through
 * postValue, so screens observe the fields rather than reading return values. alipayLogin stores
 * the tokens in UserStore before it calls getUserInfo.
 */
package com.lorderen.app.xzjk.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorderen.app.xzjk.base.BaseActivity
import com.lorderen.app.xzjk.model.repository.UserRepository
import com.lorderen.app.xzjk.model.request.LoginRequest
import com.lorderen.app.xzjk.model.response.AgreeUrlResp
import com.lorderen.app.xzjk.ui.servicecenter.accountinfo.BindPhoneActivity
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.rxHttpRequest
import com.lorderen.trackbase.device.DeviceUtils
import com.lorderen.trackbase.encrypt.EncryptUtils
import com.lorderen.trackbase.user.UserStore
import com.blankj.utilcode.util.ActivityUtils

class LoginViewModel : BaseViewModel() {

    /**
     * Posted by checkMobileRegister with the registered flag from the server.
     */
    var isRegisterData = MutableLiveData<Boolean>()

    //短信验证码发送结果
    var sendSmsResult = MutableLiveData<Boolean>()

    //忘记密码结果
    var forgetPwd = MutableLiveData<Boolean>()

    var initPwd = MutableLiveData<Boolean>()

    //获取用户协议地址
    var getAgreeUrlSuccess = MutableLiveData<List<AgreeUrlResp>>()
    var userStatusLiveData = MutableLiveData<String>()


    fun checkMobileRegister(phone: String) {
        var isRegister = false
        // Only the ciphertext of the number is sent in the registration lookup.
        val encryptPhone: String = EncryptUtils.encrypt("", phone)
        rxHttpRequest {
            onRequest = {
                isRegister = UserRepository.checkMobileRegister(encryptPhone).await().registered
                isRegisterData.postValue(isRegister)
            }
            loadingType = 1
        }
    }

    fun registerByPwd(phone: String, pwd: String) {
        val cipherMobile: String = EncryptUtils.encrypt("", phone)
        val cipherPwd: String = EncryptUtils.encrypt("", pwd)
        // The closure receives the plain phone next to both cipher values, plus this view model.
        rxHttpRequest(LoginViewModelRegisterByPwdClosure(cipherMobile, cipherPwd, phone, this))
    }

    fun registerBySms(phone: String?, smsCode: String) {
        // Only the phone is encrypted here, and the SMS code is passed through unchanged.
        val cipherMobile: String = EncryptUtils.encrypt("", phone)
        rxHttpRequest(LoginViewModelRegisterBySmsClosure(cipherMobile, smsCode, phone, this))
    }

    fun loginByPwd(phone: String?, pwd: String) {
        val cipherMobile: String = EncryptUtils.encrypt("", phone)
        val cipherPwd: String = EncryptUtils.encrypt("", pwd)
        val request = LoginRequest()
        request.password = cipherPwd
        request.mobile = cipherMobile
        request.loginType = ""
        request.deviceId = DeviceUtils.getDeviceId()
        request.osType = "android"
        rxHttpRequest(LoginViewModelLoginByPwdClosure2(request, phone, this))
    }

    /**
     * Builds the same request shape as loginByPwd, but with verifyCode instead of password and
     * loginType "SMS".
     */
    fun loginBySms(phone: String?, smsCode: String) {
        val cipherMobile: String = EncryptUtils.encrypt("", phone)
        val request = LoginRequest()
        request.mobile = cipherMobile
        request.verifyCode = smsCode
        request.loginType = "SMS"
        request.deviceId = DeviceUtils.getDeviceId()
        request.osType = "android"
        rxHttpRequest(LoginViewModelLoginBySmsClosure2(request, phone, this))
    }

    /**
     * No mobile or password is sent, so the authorization code is the only credential, and osType
     * is "alipay" instead of "android".
     */
    fun alipayLogin(authCode: String?) {
        val request = LoginRequest()
        request.alipayAuthCode = authCode
        request.loginType = "ALIPAY"
        request.deviceId = DeviceUtils.getDeviceId()
        request.osType = "alipay"
        rxHttpRequest {
            onRequest = {
                UserRepository.login(request).await().run {
                    // Saved before the branch, so it is stored whether or not the account has a
                    // mobile.
                    UserStore.saveInitPwd(initPwd)

                    // Tokens are stored only when a mobile exists. Otherwise the access token goes
                    // to BindPhoneActivity, and the top activity must be a BaseActivity or the
                    // cast throws.
                    if (hasMobile) {
                        UserStore.saveAccessToken(accessToken)
                        UserStore.saveRefreshToken(refreshToken)
                        getUserInfo()
                    } else {
                        BindPhoneActivity.start(ActivityUtils.getTopActivity() as BaseActivity<*, *>,
                                             accessToken)
                    }
                }
            }
            loadingType = 1
        }
    }



    /**
     * 获取用户信息
     */
    internal fun getUserInfo() {
        // Called by alipayLogin after the tokens are saved.
        rxHttpRequest(LoginViewModelGetUserInfoClosure)
    }

    /**
     * 获取token
     */
    private fun getTokenConvert() {
        rxHttpRequest(LoginViewModelGetTokenConvertClosure)
    }

    /**
     * 发送短信验证码
     * @param phone String?
     * @param smsType String
     */
    fun sendSms(phone: String?, smsType: String) {
        val cipherMobile: String = EncryptUtils.encrypt("", phone)
        rxHttpRequest(LoginViewModelSendSmsClosure(cipherMobile, smsType, this))
    }

    fun getAgreeUrl() {
        // Asks for exactly these two agreement codes, and the closure posts the list to
        // getAgreeUrlSuccess.
        val codes: Array<String> =
            arrayOf("user_agreement", "privacy_policy")
        rxHttpRequest(LoginViewModelGetAgreeUrlClosure(codes, this))
    }

    fun forgetPassword(phone: String?, pwd: String, verifyCode: String) {
        val cipherMobile: String = EncryptUtils.encrypt("", phone)
        val cipherPwd: String = EncryptUtils.encrypt("", pwd)
        val request = LoginRequest()
        request.password = cipherPwd
        request.mobile = cipherMobile
        request.verifyCode = verifyCode
        // Unlike the login requests, this one sets no deviceId, osType or loginType.
        rxHttpRequest {
            onRequest = {
                UserRepository.forgetPassword(request).await()
                    .run { forgetPwd.postValue(success) }
            }
            loadingType = 1
        }
    }

}
