/*
 * Fetches the service-preference catalogue and the user's current selections from
 * CommonRepository, submits new selections, and exposes each result through LiveData for
 * observers. getHomeService posts the catalogue and then starts the selection request itself.
 */
package com.lorderen.app.donghu.ui.servicecenter.preference

import androidx.lifecycle.MutableLiveData
import com.lorderen.app.donghu.model.data.TypeListBean
import com.lorderen.app.donghu.model.repository.CommonRepository
import com.lorderen.app.donghu.model.request.AddPreferenceReq
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.rxHttpRequest
import com.blankj.utilcode.util.ToastUtils

class PreferenceViewModel : BaseViewModel() {

    /**
     * 偏好服务列表
     */
    val preferenceList = MutableLiveData<List<TypeListBean>>()

    fun getHomeService() {
        rxHttpRequest {
            onRequest {
                val resp = CommonRepository.getPreferenceList().await()
                preferenceList.postValue(resp.typeList)
                // Runs only after the catalogue request returns, so a failed await above leaves
                // selectedList unchanged.
                getPreferenceSelected()
            }
            loadingType(0)
        }
    }

    /**
     * 偏好服务选择列表
     */
    val selectedList = MutableLiveData<List<TypeListBean>>()

    fun getPreferenceSelected() {
        rxHttpRequest {
            onRequest {
                val resp = CommonRepository.getPreferenceSelected().await()
                // The response is already the list, posted without unwrapping.
                selectedList.postValue(resp)
            }
            loadingType(0)
        }
    }

    /**
     * 添加偏好服务
     */
    val addPreferenceResult = MutableLiveData<Boolean>()

    fun addPreference(req: AddPreferenceReq, showToast: Boolean) {
        rxHttpRequest {
            onRequest {
                val resp = CommonRepository.addPreference(req).await()
                // Posts the server's success flag. The toast shows only when showToast is true and
                // the await did not throw, whatever that flag says.
                addPreferenceResult.postValue(resp.success)
                if (showToast) {
                    ToastUtils.showShort("偏好选择成功")
                }
            }
            loadingType(0)
        }
    }
}
