/*
 * Loads the paged "life" content list and a category list through rxHttpRequest blocks and
 * publishes each result into LiveData for observers. getLifeNews keeps its page position in
 * pageIndex across calls, so a refresh call must come before any load-more call. Both requests
 * post an empty list instead of null when the server returns nothing.
 */
package com.lorderen.app.donghu.ui.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorderen.app.donghu.model.repository.CommonRepository
import com.lorderen.app.donghu.model.repository.HomeRepository
import com.lorderen.app.donghu.model.request.QueryCategoryContentReq
import com.lorderen.app.donghu.model.response.InformationContentRspData
import com.lorderen.app.donghu.model.response.QueryListColumnResp
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.rxHttpRequest

class CommonLifeViewModel : BaseViewModel() {
    var pageIndex: Int = 1

    //分类列表
    var categoryList = MutableLiveData<MutableList<QueryListColumnResp>?>()

    //生活列表
    var lifeList = MutableLiveData<MutableList<InformationContentRspData>>()
    /*
         获取生活宝典列表
        */
    fun getLifeNews(
        isFirstInit: Boolean,
        isRefresh: Boolean,
        categoryCode: String,
        requestUrl: String
    ) {
        // A refresh restarts at page 1, and any other call moves forward one page before the
        // request is built. For example, a refresh asks for page 1, and the next two load-more
        // calls ask for pages 2 and 3.
        if (isRefresh) {
            pageIndex = 1
        } else {
            pageIndex++
        }
        val req = QueryCategoryContentReq()
        //类别名称
        req.categoryCode = categoryCode
        // The column and page codes are fixed, so only categoryCode changes which life content
        // comes back. Ten items are requested per page.
        req.columnCode = "life"
        req.pageCode = "homeLife"
        req.pageSize = 10
        req.pageNum = pageIndex
        rxHttpRequest {
            request {
                val response = CommonRepository.queryPageColumnCategoryContent( req).await()
                val dataList = response.records
                // Null or empty records post an empty list, so observers still get a value and can
                // tell there is no more data.
                if (dataList.isNullOrEmpty()) {
                    lifeList.postValue(ArrayList<InformationContentRspData>())
                } else {
                    lifeList.postValue(dataList.toMutableList())
                }
            }
            // loading type code: 2 on the first load, 0 otherwise
            loadingType(if (isFirstInit) 2 else 0)
            loadingMessage("加载中...")
            url(requestUrl)
            isRefresh(isRefresh)
        }
    }

    /*
     系统类别列表查询
    */
    fun queryListColumnCategory(columnCode: String, pageCode: String) {
        rxHttpRequest {
            request {
                val response = HomeRepository.queryListColumnCategory(columnCode, pageCode).await()
                // The category list follows the same rule: a null or empty response still posts an
                // empty list.
                if (response.isNullOrEmpty()) {
                    categoryList.postValue(ArrayList<QueryListColumnResp>())
                } else {
                    categoryList.postValue(response.toMutableList())
                }
            }
            loadingType(2)
        }
    }
}
