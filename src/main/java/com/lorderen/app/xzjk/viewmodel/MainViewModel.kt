/*
 * Issues server requests through rxHttpRequest blocks and hands their results to the screen
 * through the LiveData fields above. Each public method starts one independent request, and the
 * methods that fetch data post the response with postValue, which may be called from a background
 * thread. The reporting and action calls discard their response and post nothing. The calls need
 * no fixed order, except that refreshToken only contacts the server when both stored credentials
 * are present.
 */
package com.lorderen.app.xzjk.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorderen.app.xzjk.model.data.TypeListBean
import com.lorderen.app.xzjk.model.repository.CommonRepository
import com.lorderen.app.xzjk.model.repository.StandardCodeRepository
import com.lorderen.app.xzjk.model.request.Conditions
import com.lorderen.app.xzjk.model.request.PuttingListRequest
import com.lorderen.app.xzjk.model.response.OfflineQRCodeResponse
import com.lorderen.app.xzjk.model.response.PuttingListResponse
import com.lorderen.app.xzjk.model.response.StandExtendCfg
import com.lorderen.app.xzjk.model.response.StandardCodeResponse
import com.lorderen.app.xzjk.model.response.UserStatusResponse
import com.lorderen.app.xzjk.model.response.VersionInfoResp
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.rxHttpRequest
import com.lorderen.trackbase.storage.TokenStorage

class MainViewModel : BaseViewModel() {

    var jumpLogin = MutableLiveData<Boolean>()
    var callBackStandardCodeInfo = MutableLiveData<StandardCodeResponse>()
    var callBackOfflineCode = MutableLiveData<OfflineQRCodeResponse>()

    // 首页底部tab选择
    val selectedList = MutableLiveData<List<TypeListBean>>()

    // 首页开屏广告
    val homeOpenAdLiveData = MutableLiveData<PuttingListResponse>()

    val userStatusLiveData = MutableLiveData<UserStatusResponse>()

    val versionInfoLiveData = MutableLiveData<VersionInfoResp>()
    /**
     * Posted in getVersionInfo right after versionInfoLiveData, so observers can read it together
     * with the version response it belongs to.
     */
    val isNeedShowUpdateMsgLiveData = MutableLiveData<Boolean>()

    /**
     * 本地同时存在accessToken和appSecret时才刷新token
     */
    fun refreshToken() {
        val accessToken = TokenStorage.getAccessToken()
        val appSecret = TokenStorage.getAppSecret()
        // A blank value counts as missing, so a whitespace-only token like "  " is treated the
        // same as null.
        val notAccessToken = accessToken == null || accessToken.isBlank()
        val notSecret = appSecret == null || appSecret.isBlank()

        // If either value is missing, this returns before any request is built, so no refresh call
        // is made at all.
        if (notAccessToken || notSecret) return
        rxHttpRequest {
            onRequest = {
                CommonRepository.refreshToken(accessToken).j()
            }
        }
    }

    fun getUserPolicy() {
        rxHttpRequest {
            onRequest = {
                CommonRepository.getUserPolicy().j()
            }
        }
    }


    fun getTokenConvert() {
        rxHttpRequest {
            onRequest = {
                CommonRepository.getTokenConvert().j()
            }
        }
    }

    /**
     * When logoutHttp is false, the request block still runs but makes no server call.
     */
    fun logout(logoutHttp: Boolean) {
        rxHttpRequest {
            onRequest = {
                if (logoutHttp) {
                    CommonRepository.logout().j()
                }
            }
        }
    }


    /**
     * 获取离线码
     */
    fun getOfflineCode(qrCodeId: String) {
        // The result goes only to callBackOfflineCode, so a caller must observe that field to
        // receive the offline code.
        rxHttpRequest {
            onRequest = {
                val offlineQRCodeResponse = StandardCodeRepository.getOfflineCode(qrCodeId).j()
                callBackOfflineCode.postValue(offlineQRCodeResponse)
            }
            loadingType = 0
        }
    }

    /**
     * 获取标准码信息
     */
    fun getStandardCodeInfo() {
        rxHttpRequest {
            onRequest = {
                val standardCodeResponse = StandardCodeRepository.standardCodeInfo().j()
                callBackStandardCodeInfo.postValue(standardCodeResponse)
            }
            loadingType = 0
        }
    }

    /**
     * 获取开屏广告
     */
    fun getOpenAdvert(standCode: String) {
        // Sends a single data range holding standCode, then keeps only the response entries whose
        // standCode equals the argument.
        rxHttpRequest {
            onRequest = {
                //获取开屏广告接口的场景，目前固定传这两个参数
                val puttingListResponseList = CommonRepository.getPuttingList(
                    PuttingListRequest(
                        conditions = Conditions("APP"),
                        sceneCode = "",
                        dataRangeCodeList = mutableListOf(standCode)
                    )
                ).j()
                puttingListResponseList.forEach {
                    // If the list is empty or nothing matches, no value is posted on success. If
                    // several entries match, each is posted, and LiveData may deliver only the
                    // last one posted before the main thread runs.
                    if (it.standCode == standCode) {
                        homeOpenAdLiveData.postValue(it)
                    }
                }
            }
            loadingType = 0
            // On failure this posts a placeholder with empty strings, an empty list and both
            // StandExtendCfg flags false, so observers of homeOpenAdLiveData still receive a
            // value.
            onError = {
                // 接口有问题，默认给一张
                homeOpenAdLiveData.postValue(
                    PuttingListResponse(
                        puttingList = arrayListOf(),
                        standCode = "",
                        standExtendCfg = StandExtendCfg(false, false),
                        animationCfg = "",
                        coordinateCfg = "",
                        imgCfg = "",
                        compositionCfg = "",
                        relationUrl = ""
                    )
                )

            }
        }
    }

    /**
     * 获取首页选中的tab
     */
    fun getPreferenceSelected() {
        // The fetched tab list replaces the whole value of selectedList rather than being merged
        // with earlier selections.
        rxHttpRequest {
            onRequest = {
                val preferenceSelectedList = CommonRepository.getPreferenceSelected().j()
                selectedList.postValue(preferenceSelectedList)
            }
            loadingType = 0
        }
    }


    /**
     * 任务的展示上报
     */
    fun sendTaskCollect(taskType: String) {
        // Reporting call only; its response is discarded and no LiveData field changes.
        rxHttpRequest {
            onRequest = {
                CommonRepository.sendTaskCollect(taskType).j()
            }
        }
    }

    /**
     * 成就项的展示上报
     */
    fun sendAchievementCollect(targetCode: String) {
        // Like sendTaskCollect, the result is dropped and nothing is posted.
        rxHttpRequest {
            onRequest = {
                CommonRepository.sendAchievementCollect(targetCode).j()
            }
        }
    }

    /**
     * The response is not posted anywhere, so the UI gets no confirmation through this view model.
     */
    fun writeOffOrder(code: String) {
        rxHttpRequest {
            onRequest = {
                CommonRepository.writeOffOrder(code).j()
            }
        }
    }


    /**
     * 获取用户状态
     */
    fun getUserStatus() {
        rxHttpRequest {
            onRequest = {
                val userStatusResponse = CommonRepository.getUserStatus().j()
                userStatusLiveData.postValue(userStatusResponse)
            }
            loadingType = 0
        }
    }

    /**
     * 检查更新
     */
    fun getVersionInfo(isNeedShowUpdateMsg:Boolean = false) {
        // isNeedShowUpdateMsg defaults to false and is posted only after the version response
        // arrives, so on a request error neither field is updated.
        rxHttpRequest {
            onRequest = {
                val versionInfoResp = CommonRepository.getVersionInfo().j()
                versionInfoLiveData.postValue(versionInfoResp)
                isNeedShowUpdateMsgLiveData.postValue(isNeedShowUpdateMsg)
            }
            loadingType = 0
        }
    }
}
