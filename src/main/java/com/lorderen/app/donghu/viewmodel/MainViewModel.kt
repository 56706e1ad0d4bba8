/*
 * Exposes server calls for the main screen as LiveData. Most public methods start an rxHttpRequest
 * whose request block either awaits a repository call and posts the result, or hands the work to a
 * separately defined block or request object. Results are set with postValue, which delivers them
 * to observers on the main thread. getOpenAdvert replaces empty and failed results with a
 * placeholder, so its observers always receive a value. checkVersionUpdate stores the server
 * warning type in SpUtils before posting.
 */
package com.lorderen.app.donghu.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.lorderen.app.donghu.model.data.TypeListBean
import com.lorderen.app.donghu.model.repository.CommonRepository
import com.lorderen.app.donghu.model.repository.StandardCodeRepository
import com.lorderen.app.donghu.model.request.Conditions
import com.lorderen.app.donghu.model.request.ExtParams
import com.lorderen.app.donghu.model.request.PuttingListRequest
import com.lorderen.app.donghu.model.response.OfflineQRCodeResponse
import com.lorderen.app.donghu.model.response.PuttingListResponse
import com.lorderen.app.donghu.model.response.StandExtendCfg
import com.lorderen.app.donghu.model.response.StandardCodeResponse
import com.lorderen.app.donghu.model.response.UserStatusResponse
import com.lorderen.app.donghu.model.response.VersionInfoResp
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.rxHttpRequest
import com.lorderen.trackbase.link.LoginManager
import com.lorderen.trackbase.link.VersionUtils
import com.lorderen.trackbase.location2.SpUtils

class MainViewModel : BaseViewModel() {
    /**
     * These three are declared var, so assigning a new MutableLiveData would leave existing
     * observers attached to the old instance.
     */
    var jumpLogin = MutableLiveData<Boolean?>()
    var callBackStandardCodeInfo = MutableLiveData<StandardCodeResponse?>()
    var callBackOfflineCode = MutableLiveData<OfflineQRCodeResponse?>()

    //是否选中用户偏好
    val selectedList = MutableLiveData<List<TypeListBean>>()
    /**
     * Receives either the ad entry whose standCode matches the request or the empty placeholder
     * built in getOpenAdvert.
     */
    val homeOpenAdLiveData = MutableLiveData<PuttingListResponse>()
    val userStatusLiveData = MutableLiveData<UserStatusResponse>()
    val versionInfoLiveData = MutableLiveData<VersionInfoResp>()
    val updateVersionInfoLiveData = MutableLiveData<VersionInfoResp>()
    /**
     * checkVersionUpdate only ever posts true here; it never posts false.
     */
    val isNeedShowUpdateMsgLiveData = MutableLiveData<Boolean>()
    /**
     * The request logic lives in StandardCodeInfoBlock, which is given this view model instance.
     */
    fun getStandardCodeInfo() {
        rxHttpRequest {
            onRequest = StandardCodeInfoBlock(this@MainViewModel)
            loadingType = 0
        }

    }


    fun getTokenConvert() {
        rxHttpRequest(TokenConvertRequest)
    }

    fun getUserPolicy() {
        rxHttpRequest(UserPolicyRequest)
    }

    fun getUserStatus() {
        rxHttpRequest {
            onRequest = UserStatusBlock(this@MainViewModel)
            loadingType = 0
        }
    }


    fun getPreferenceSelected() {
        rxHttpRequest {
            onRequest = PreferenceSelectedBlock(this@MainViewModel)
            loadingType = 0
        }
    }


    /**
     * Requests ad placements for one standCode. ExtParams gets "1045", which is "1.0.45" with its
     * dots stripped. A null user, or a user id of "", puts null into Conditions instead of an id.
     */
    fun getOpenAdvert(standCode: String) {
        rxHttpRequest {
            onRequest = {
                val params = ExtParams("1.0.45".replace(".", ""))
                val conditions = Conditions("APP", LoginManager.getUserInfo()?.userId?.ifEmpty { null })
                val appIds: MutableList<String> = ArrayList()
                appIds.add(standCode)
                val puttingListRequest = PuttingListRequest(
                    null,
                    conditions, "", appIds, params
                )
                val res = CommonRepository.getPuttingList(puttingListRequest).await()
                if (res.isNotEmpty()) {
                    // Every response whose standCode equals the requested one is posted, and
                    // nothing is posted if none match. If several match in quick succession,
                    // postValue may let observers see only the last one.
                    res.forEach { response ->
                        if (response.standCode == standCode) {
                            homeOpenAdLiveData.postValue(response)
                        }
                    }
                } else {
                    // An empty list posts the same placeholder as onError: no entries, empty
                    // strings and StandExtendCfg(false, false). This way observers get a value on
                    // both paths.
                    homeOpenAdLiveData.postValue(
                        PuttingListResponse(
                            ArrayList(),
                            "",
                            StandExtendCfg(false, false),
                            "",
                            "",
                            "",
                            "",
                            "",
                        )
                    )
                }
            }
            loadingType = 0
            onError = {
                homeOpenAdLiveData.postValue(
                    PuttingListResponse(
                        ArrayList(),
                        "",
                        StandExtendCfg(false, false),
                        "",
                        "",
                        "",
                        "",
                        "",
                    )
                )
            }
        }
    }

    /**
     * isNeedShowUpdateMsg defaults to false and is passed through to VersionInfoBlock, while
     * failures are routed to VersionInfoErrorHandler.
     */
    fun getVersionInfo(isNeedShowUpdateMsg: Boolean = false) {
        rxHttpRequest {
            onRequest = VersionInfoBlock(this@MainViewModel, isNeedShowUpdateMsg)
            onError = VersionInfoErrorHandler
            loadingType = 0
        }
    }

    fun checkVersionUpdate() {
        rxHttpRequest {
            onRequest = {
                val resp = CommonRepository.getAppVersion().await()
                resp?.let {
                    // A null or empty warnType leaves any earlier "sp_warn_type" value in SpUtils
                    // unchanged.
                    if (!TextUtils.isEmpty(it.warnType)) {
                        SpUtils.getInstance().putString("sp_warn_type", it.warnType)
                    }
                }
                updateVersionInfoLiveData.postValue(resp)
                if (resp == null || TextUtils.isEmpty(resp.version) ||
                    VersionUtils.compareVersion(
                        "1.0.45", resp.version
                    ) >= 0
                ) {
                    // True is posted when the response is null, its version is empty, or
                    // VersionUtils.compareVersion("1.0.45", version) returns zero or more. In any
                    // other case nothing is posted here, though updateVersionInfoLiveData has
                    // already received resp, even a null one.
                    isNeedShowUpdateMsgLiveData.postValue(true)
                }
            }
            loadingType = 0
        }
    }

    /**
     * Posts the repository result for qrCodeId to callBackOfflineCode exactly as returned.
     */
    fun getOfflineCode(qrCodeId: String) {
        rxHttpRequest {
            onRequest = {
                val resp = StandardCodeRepository.getOfflineCode(qrCodeId).await()
                callBackOfflineCode.postValue(resp)
            }
            loadingType = 0
        }
    }

    fun refreshToken() {
        val token = LoginManager.getToken()
        val refreshToken = LoginManager.getRefreshToken()
        // No request is sent unless both the stored token and the refresh token are non-null and
        // non-blank.
        if (!token.isNullOrBlank() && !refreshToken.isNullOrBlank()) {
            rxHttpRequest(RefreshTokenRequest(refreshToken))
        }
    }

    fun logout(logoutFlag: Boolean) {
        rxHttpRequest(LogoutRequest(logoutFlag))
    }

    /**
     * Like logout and the two collect calls, this only wraps its argument in a request object and
     * runs it, without posting to any LiveData in this class.
     */
    fun writeOffOrder(code: String) {
        rxHttpRequest(WriteOffOrderRequest(code))

    }

    fun sendAchievementCollect(targetCode: String) {
        rxHttpRequest(AchievementCollectRequest(targetCode))

    }

    fun sendTaskCollect(taskType: String) {
        rxHttpRequest(TaskCollectRequest(taskType))
    }

}
