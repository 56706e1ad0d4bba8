/*
 * Loads and updates the user's profile. Each public method starts a request through rxHttpRequest
 * and reports the result through two LiveData flags. An avatar upload calls updateUserInfo, which
 * then calls getUserInfo, so one upload runs three requests in order: upload, update, fetch.
 */
package com.lorderen.app.donghu.ui.login.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.lorderen.app.donghu.model.repository.CommonRepository
import com.lorderen.app.donghu.model.repository.UserRepository
import com.lorderen.app.donghu.model.request.UpdateUserInfoReq
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.rxHttpRequest
import com.lorderen.trackbase.link.LoginManager
import com.lorderen.trackbase.link.SignOutHelper

class UserInfoViewModel : BaseViewModel() {
    var updateSuccess: MutableLiveData<Boolean> = MutableLiveData()
    var requestSuccess: MutableLiveData<Boolean> = MutableLiveData()

    fun getUserInfo() {
        rxHttpRequest {
            onRequest = {
                UserRepository.getUserInfo().await().apply {
                    // A status of "I" hands the info to SignOutHelper instead of saving it, so
                    // requestSuccess is not posted in that case.
                    if (TextUtils.equals(this.status, "I")) {
                        SignOutHelper.handleUserInfo(this)
                    } else {
                        LoginManager.saveUserInfo(this)
                        requestSuccess.postValue(true)
                    }
                }
            }
            loadingType = 0
        }
    }

    /**
     * Reports success through updateSuccess right after the update and does not fetch the user
     * info again.
     */
    fun onlyUpdateUserInfo(req: UpdateUserInfoReq) {
        rxHttpRequest {
            onRequest = {
                UserRepository.updateUserInfo(req).await()
                updateSuccess.postValue(true)
            }
            loadingType = 1
        }
    }

    /**
     * Fetches the user info again after updating, so the saved info includes the change and
     * success arrives through requestSuccess rather than updateSuccess.
     */
    fun updateUserInfo(req: UpdateUserInfoReq) {
        rxHttpRequest {
            onRequest = {
                UserRepository.updateUserInfo(req).await()
                getUserInfo()
            }
            loadingType = 1
        }
    }

    /**
     * The string returned by the upload becomes the avatar of a fresh UpdateUserInfoReq that sets
     * only that field.
     */
    fun uploadImg(path : String){
        rxHttpRequest {
            onRequest = {
                var avatar : String = CommonRepository.uploadFile(path).await()
                var req : UpdateUserInfoReq = UpdateUserInfoReq()
                req.avatar = avatar
                updateUserInfo(req)
            }
            loadingType = 1
        }
    }

    fun uploadImgBase64(base64 : String){
        rxHttpRequest {
            onRequest = {
                var avatar : String = CommonRepository.uploadFileBase64(base64).await()
                var req : UpdateUserInfoReq = UpdateUserInfoReq()
                req.avatar = avatar
                updateUserInfo(req)
            }
            loadingType = 1
        }
    }

}
