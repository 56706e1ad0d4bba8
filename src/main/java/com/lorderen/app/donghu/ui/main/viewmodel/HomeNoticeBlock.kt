/*
 * Coroutine block that fetches booth resources for "home_page" with code "home_notice" and posts
 * the notices to model.noticeList; a null or empty response posts an empty list.
 */
package com.lorderen.app.donghu.ui.main.viewmodel

import android.text.TextUtils
import com.lorderen.app.donghu.model.data.BoothResourceRspDataBoothResources
import com.lorderen.app.donghu.model.repository.CommonRepository
import com.blankj.utilcode.util.CollectionUtils
import kotlinx.coroutines.CoroutineScope

/**
 * 广告公告
 *
 */
internal class HomeNoticeBlock(private val model: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val getBoothResourceBeanResp = CommonRepository.getBoothResource("home_page", arrayOf("home_notice")).await()
        if (getBoothResourceBeanResp.isNullOrEmpty()) {
            model.noticeList.postValue(arrayListOf())
        } else {
            for (boothResourceBean in getBoothResourceBeanResp) {
                // Each entry whose boothCode equals "home_notice" posts its own list in turn; when
                // no entry matches, nothing is posted at all.
                if (TextUtils.equals("home_notice", boothResourceBean.boothCode)) {
                    if (CollectionUtils.isNotEmpty(boothResourceBean.boothResources)) {
                        // Copying into a new ArrayList keeps the posted list apart from the
                        // response bean's list.
                        val data = java.util.ArrayList<BoothResourceRspDataBoothResources>()
                        boothResourceBean.boothResources?.let {
                            data.addAll(it)
                        }
                        model.noticeList.postValue(data)
                    } else {
                        model.noticeList.postValue(arrayListOf())
                    }
                }
            }
        }
    }
}
