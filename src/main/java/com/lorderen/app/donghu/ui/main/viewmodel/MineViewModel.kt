/*
 * Loads the data for the personal page inside rxHttpRequest blocks and hands the results to the
 * page through LiveData fields. getBanner fetches booth resources for one page code and posts the
 * list of the booth whose code matches. getUserInfo fetches the user first. A status of "I" goes
 * to SignOutHelper. Any other status saves the user, then requests member rights, prize count and
 * medal count one after another in the same block.
 */
package com.lorderen.app.donghu.ui.main.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.lorderen.app.donghu.model.data.BoothResourceRspDataBoothResources
import com.lorderen.app.donghu.model.repository.CommonRepository
import com.lorderen.app.donghu.model.repository.MemberRepository
import com.lorderen.app.donghu.model.repository.UserRepository
import com.lorderen.app.donghu.model.response.MemberRightsResponse
import com.lorderen.app.donghu.model.response.NumberPersonalMedalsResponse
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.rxHttpRequest
import com.lorderen.trackbase.link.LoginManager
import com.lorderen.trackbase.link.SignOutHelper

/**
 * description : 我的
 */
class MineViewModel : BaseViewModel() {

    /**
     * Posted true once a user response without status "I" has been saved; nothing here ever posts
     * false.
     */
    var requestSuccess: MutableLiveData<Boolean> = MutableLiveData()
    var memberRightsSuccess: MutableLiveData<MemberRightsResponse> = MutableLiveData()
    var bannerData: MutableLiveData<List<BoothResourceRspDataBoothResources>> = MutableLiveData()
    var numberPersonalMedals: MutableLiveData<NumberPersonalMedalsResponse?> = MutableLiveData()

    /** 我的页面banner **/
    fun getBanner() {
        rxHttpRequest {
            // An empty list is posted when the response is null, when no booth has the code
            // mine_banner, or when that booth has no resources, so observers never get null.
            onRequest = {
                val data = CommonRepository.getBoothResource("mine_page", arrayOf("mine_banner")).await()
                bannerData.postValue(data?.firstOrNull { TextUtils.equals("mine_banner", it.boothCode) }?.boothResources ?: ArrayList())
            }
            loadingType = 0
        }
    }

    /** 用户信息，成功后取会员权益、抽奖次数与勋章数量 **/
    fun getUserInfo() {
        rxHttpRequest {
            onRequest = {
                UserRepository.getUserInfo().await().apply {
                    // With status "I" the user is not saved and none of the LiveData fields are
                    // posted.
                    if (TextUtils.equals(this.status, "I")) {
                        SignOutHelper.handleUserInfo(this)
                    } else {
                        LoginManager.saveUserInfo(this)
                        requestSuccess.postValue(true)
                        // The three member calls are awaited in sequence, and the rights object is
                        // posted only after its prizeCount has been filled from the second call.
                        val rights = MemberRepository.getMemberRights().await()
                        rights.prizeCount = MemberRepository.getPrizeCount().await().count
                        memberRightsSuccess.postValue(rights)
                        numberPersonalMedals.postValue(MemberRepository.getNumberPersonalMedals().await())
                    }
                }
            }
            loadingType = 0
        }
    }
}
