/*
 * Drives the phone-number registration, SMS code, password and Alipay login flows, plus password
 * reset and the agreement-link lookup. Phone numbers and passwords go through CryptoUtils.encrypt
 * before they are put into any request. Most calls hand a request object to rxHttpRequest together
 * with this ViewModel. The inline blocks await a UserRepository call and then either post the
 * result to a MutableLiveData or, for Alipay, store tokens in LoginManager and chain getUserInfo.
 */
package com.lorderen.app.donghu.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.model.repository.UserRepository
import com.lorderen.app.donghu.model.request.LoginRequest
import com.lorderen.app.donghu.model.response.AgreeUrlResp
import com.lorderen.app.donghu.ui.servicecenter.accountinfo.BindPhoneActivity
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.rxHttpRequest
import com.lorderen.trackbase.crypto.CryptoUtils
import com.lorderen.trackbase.config3.AppConfig
import com.lorderen.trackbase.link.LoginManager
import com.blankj.utilcode.util.ActivityUtils

class LoginViewModel : BaseViewModel() {

    //是否已注册
    var isRegisterData = MutableLiveData<Boolean>()

    var sendSmsResult = MutableLiveData<Boolean>()

    //忘记密码
    var forgetPwd = MutableLiveData<Boolean>()

    //初始化密码
    var initPwd = MutableLiveData<Boolean>()

    //获取协议链接成功
    var getAgreeUrlSuccess = MutableLiveData<List<AgreeUrlResp>>()

    var userStatusLiveData = MutableLiveData<String>()

    /**
     * 检查手机号是否注册
     */
    fun checkMobileRegister(phone: String) {
        // Stays false until the server answers, and is then set from the response's registered
        // flag. If await throws, nothing is posted.
        var isRegister = false
        // Only the encrypted number is sent by this check.
        val encryptPhone: String = CryptoUtils.encrypt("", phone)
        rxHttpRequest {
            onRequest = {
                isRegister = UserRepository.checkMobileRegister(encryptPhone).await().registered
                isRegisterData.postValue(isRegister)
            }
            loadingType = 1
        }
    }

    /**
     * 注册
     * @param phone 手机号
     * @param smsCode 验证码
     */
    fun registerBySms(phone: String?, smsCode: String) {
        val encryptMobile: String = CryptoUtils.encrypt("", phone)
        // Both the encrypted and the plain phone go into the request, along with this ViewModel.
        // The SMS code is passed unencrypted.
        rxHttpRequest(SmsRegisterRequest(encryptMobile, smsCode, phone, this))
    }

    /**
     * 注册
     * @param phone 手机号
     * @param pwd       密码
     */
    fun registerByPwd(phone: String, pwd: String) {
        val encryptMobile: String = CryptoUtils.encrypt("", phone)
        val encryptPassword: String = CryptoUtils.encrypt("", pwd)
        // Unlike registerBySms, the password is also encrypted here, and no SMS code is involved.
        rxHttpRequest(PwdRegisterRequest(encryptMobile, encryptPassword, phone, this))
    }

    /**
     * 发送验证码
     *
     * @param phone 电话
     */
    fun sendSms(phone: String?, smsType: String) {
        val encryptMobile: String = CryptoUtils.encrypt("", phone)
        // smsType is passed through unchanged.
        rxHttpRequest(SmsCodeRequest(encryptMobile, smsType, this))
    }

    /**
     * 授权登陆-用户信息换token
     */
    private fun getTokenConvert() {
        rxHttpRequest(LoginTokenConvertRequest)
    }

    /**
     * 获取协议链接
     */
    fun getAgreeUrl() {
        val tags = arrayOf("user_agreement", "privacy_policy")
        // Both agreement tags are requested in a single call.
        rxHttpRequest(AgreeUrlRequest(tags, this))
    }

    /**
     * 验证码登录
     */
    fun loginBySms(phone: String?, smsCode: String) {
        val encryptMobile: String = CryptoUtils.encrypt("", phone)
        // apply sets every field before the request object is handed to SmsLoginRequest.
        val loginRequest = LoginRequest().apply {
            this.mobile = encryptMobile
            this.verifyCode = smsCode
            //需要传的一个参数：SMS-验证码登录
            this.loginType = "SMS"
            //对应deviceId
            this.deviceId = AppConfig.getDeviceId()
            //对应deviceType
            this.osType = "android"
        }
        rxHttpRequest(SmsLoginRequest(loginRequest, phone, this))
    }

    /**
     * 密码登录
     */

    fun loginByPwd(phone: String?, pwd: String) {
        val encryptMobile: String = CryptoUtils.encrypt("", phone)
        val encryptPassword: String = CryptoUtils.encrypt("", pwd)
        val loginRequest = LoginRequest().apply {
            this.password = encryptPassword
            this.mobile = encryptMobile
            //需要传的一个参数：密码登录
            this.loginType = ""
            //对应deviceId
            this.deviceId = AppConfig.getDeviceId()
            //对应deviceType
            this.osType = "android"
        }
        rxHttpRequest(PwdLoginRequest(loginRequest, phone, this))
    }

    /**
     * 忘记密码重置密码
     */
    fun forgetPassword(phone: String?, pwd: String, verifyCode: String) {
        val encryptMobile: String = CryptoUtils.encrypt("", phone)
        val encryptPassword: String = CryptoUtils.encrypt("", pwd)
        // The reset request carries only the mobile, password and code. It has no loginType,
        // deviceId or osType.
        val request = LoginRequest().apply {
            this.password = encryptPassword
            this.mobile = encryptMobile
            this.verifyCode = verifyCode
        }
        rxHttpRequest {
            onRequest = {
                val resp = UserRepository.forgetPassword(request).await()
                forgetPwd.postValue(resp.success)
            }
            loadingType = 1
        }
    }

    /**
     * 支付宝一键登录
     */
    fun alipayLogin(authCode: String?) {
        val loginRequest = LoginRequest().apply {
            // The auth code is passed as given, even when it is null.
            alipayAuthCode = authCode
            //需要传的一个参数：ALIPAY-支付宝一键登录
            loginType = "ALIPAY"
            //对应deviceId
            deviceId = AppConfig.getDeviceId()
            //对应deviceType
            osType = "alipay"
        }
        rxHttpRequest {
            onRequest = {
                val resp = UserRepository.login(loginRequest).await()
                LoginManager.setInitPwd(resp.initPwd)
                if (resp.hasMobile) {
                    // When a mobile is bound, both tokens are saved in LoginManager before the
                    // user-info request starts.
                    LoginManager.setAccessToken(resp.accessToken)
                    LoginManager.setRefreshToken(resp.refreshToken)
                    getUserInfo()
                } else {
                    // 未绑定手机号时跳转绑定页面
                    BindPhoneActivity.start(
                        ActivityUtils.getTopActivity() as BaseActivity<*, *>,
                        resp.accessToken
                    )
                }
            }
            loadingType = 1
        }
    }

    /**
     * Internal, so other classes in the module can also start the user-info request.
     */
    internal fun getUserInfo() {
        rxHttpRequest(LoginUserInfoRequest)
    }

}
