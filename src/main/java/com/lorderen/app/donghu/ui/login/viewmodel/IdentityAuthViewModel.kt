/*
 * Drives the identity-verification login flow. Phone, name and ID-card inputs are encrypted with
 * CryptoUtils, sent through the repositories inside rxHttpRequest blocks, and results are reported
 * to the UI through MutableLiveData fields. certifyUser posts an access key, and login takes such
 * a key as its argument. login then saves the returned token and phone and calls getUserInfo,
 * which saves the profile, may open MainActivity and posts an EventMessage.Login. Results are
 * published with postValue, which works from any thread.
 */
package com.lorderen.app.donghu.ui.login.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.lorderen.app.donghu.MainActivity
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.model.repository.IdentityAuthRepository
import com.lorderen.app.donghu.model.repository.UserRepository
import com.lorderen.app.donghu.model.request.CertifyUserReq
import com.lorderen.app.donghu.model.request.LoginRequest
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.rxHttpRequest
import com.lorderen.trackbase.crypto.CryptoUtils
import com.lorderen.trackbase.config3.AppConfig
import com.lorderen.trackbase.link.LoginManager
import com.lorderen.trackbase.link.LoginToMainPrefs
import com.lorderen.trackbase.link.SignOutHelper

class IdentityAuthViewModel: BaseViewModel() {

    /**
     * None of this class's own methods set this field, but RealNameAuthRequest receives this view
     * model.
     */
    var realNameSuccess = MutableLiveData<Boolean>()

    /**
     * Holds the verification types that getSceneTypes returns for a phone and scene.
     */
    var types = MutableLiveData<Array<String>>()

    /**
     * Set by certifyUser; login takes a key like this as its accessKey argument.
     */
    var accessKey = MutableLiveData<String>()

    /**
     * None of this class's own methods set this field, but IdentityAuthSmsCodeRequest receives
     * this view model.
     */
    var sendSmsResult = MutableLiveData<Boolean>()


    fun login(phone: String?, accessKey:String){
        val publicKey = ""
        val encryptedMobile: String = CryptoUtils.encrypt(publicKey,phone)
        val loginRequest = LoginRequest()
        loginRequest.mobile = encryptedMobile
        loginRequest.loginType = "CERTIFY"
        loginRequest.deviceId = AppConfig.getDeviceId()
        loginRequest.osType = "android"
        // The token and phone are saved only after loginByAccessKey returns, and getUserInfo runs
        // only after the token is saved.
        rxHttpRequest{
            onRequest = {
                val loginResp = UserRepository.loginByAccessKey(accessKey,loginRequest).await()
                LoginManager.saveAccessToken(loginResp.accessToken)
                LoginManager.savePhone(phone)
                getUserInfo()
            }
            loadingType = 1
        }
    }

    fun realNameIdentityAuth(fullName: String, identityCard:String){
        val publicKey = ""
        val encryptedName = CryptoUtils.encrypt(publicKey,fullName)
        val encryptedIdNumber = CryptoUtils.encrypt(publicKey,identityCard)
        // Hands the encrypted name and ID number, plus this view model, to RealNameAuthRequest.
        rxHttpRequest(RealNameAuthRequest(encryptedName, encryptedIdNumber, this@IdentityAuthViewModel))
    }

    fun sendSms(phone: String?, smsType:String){
        val publicKey = ""
        val encryptedMobile: String = CryptoUtils.encrypt(publicKey,phone)
        rxHttpRequest(IdentityAuthSmsCodeRequest(encryptedMobile, smsType, this@IdentityAuthViewModel))
    }

    /**
     * 获取用户信息
     */
    internal fun getUserInfo() {
        // Takes one of two branches: a matching status hands the info to SignOutHelper. Otherwise
        // the info is saved and EventMessage.Login is posted, after any MainActivity start.
        rxHttpRequest {
            onRequest = {
                val userInfo = UserRepository.getUserInfo().await()
                if (TextUtils.equals(userInfo.status,"")){
                    SignOutHelper.handleUserInfo(userInfo)
                } else {
                    LoginManager.saveUserInfo(userInfo)
                    if(LoginToMainPrefs.isLoginToMainAct()) {
                        com.blankj.utilcode.util.ActivityUtils.startActivity(MainActivity::class.java)
                        LoginToMainPrefs.setLoginToMainAct(true)
                    }
                    org.greenrobot.eventbus.EventBus.getDefault().post(EventMessage.Login())
                }
            }
            loadingType = 1
        }
    }

    fun certifyUser(req: CertifyUserReq){
        rxHttpRequest {
            onRequest = {
                val resp = IdentityAuthRepository.certifyUser(req).await()
                accessKey.postValue(resp.accessKey)
            }
            loadingType = 1
        }
    }

    /**
     * The scene argument may be null and is passed through unchanged; the result goes to types.
     */
    fun getSceneTypes(phone: String, scene:String?){
        rxHttpRequest {
            onRequest = {
                val resp = IdentityAuthRepository.getSceneTypes(phone,scene).await()
                types.postValue(resp.types)
            }
            loadingType = 1
        }
    }


}
