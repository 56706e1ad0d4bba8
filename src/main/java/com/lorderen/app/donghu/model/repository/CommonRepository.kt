/*
 * Wraps the backend's shared endpoints as RxHttp request builders: app version, agreements, booth
 * resources, information content, charging scans, feedback, image uploads, putting lists, task and
 * achievement reports, and preferences. Each method sets up one request as a GET, JSON POST, body
 * POST or form POST, and returns an Await typed by the expected payload. Nothing is sent until the
 * caller awaits the result, so the calls suit coroutines. The object keeps no state of its own, so
 * the calls do not depend on each other and can run in any order.
 */
package com.lorderen.app.donghu.model.repository

import com.lorderen.app.donghu.model.data.TypeListBean
import com.lorderen.app.donghu.model.request.AddPreferenceReq
import com.lorderen.app.donghu.model.request.FeedbackListReq
import com.lorderen.app.donghu.model.request.FeedbackQuestionTypeReq
import com.lorderen.app.donghu.model.request.PuttingListRequest
import com.lorderen.app.donghu.model.request.QueryCategoryContentReq
import com.lorderen.app.donghu.model.request.SubmitProblemReq
import com.lorderen.app.donghu.model.request.UploadFileMuchReq
import com.lorderen.app.donghu.model.response.AgreeUrlResp
import com.lorderen.app.donghu.model.response.BoothResourceRspData
import com.lorderen.app.donghu.model.response.ChargingStatusResp
import com.lorderen.app.donghu.model.response.CommonResultResp
import com.lorderen.app.donghu.model.response.CustomPageResponse
import com.lorderen.app.donghu.model.response.FeedbackListModel
import com.lorderen.app.donghu.model.response.FeedbackProblemResponse
import com.lorderen.app.donghu.model.response.FeedbackRecordDetailRsp
import com.lorderen.app.donghu.model.response.GetPreferenceResp
import com.lorderen.app.donghu.model.response.InformationContentPageRspData
import com.lorderen.app.donghu.model.response.InformationContentRspData
import com.lorderen.app.donghu.model.response.PuttingListResponse
import com.lorderen.app.donghu.model.response.ServiceAgreementRspData
import com.lorderen.app.donghu.model.response.VersionInfoResp
import rxhttp.wrapper.utils.GsonUtil
import com.blankj.utilcode.util.GsonUtils
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.entity.UpFile
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

/**
 * 公共仓库
 */
object CommonRepository {
    /**
     * This is a plain GET with no parameters, and its payload is read as VersionInfoResp.
     */
    fun getAppVersion() = RxHttp.get("base-server/api/edition/setting/getVersionInfo")
        .toAwaitResponse<VersionInfoResp>()

    /**
     * The array goes in under one key, so it is serialized as a JSON array. For example, codes
     * ["a","b"] gives the body {"codes":["a","b"]}. The payload is read as a list of AgreeUrlResp.
     */
    fun getAgreeUrl(codes: Array<String>) =
        RxHttp.postJson("base-server/api/service-agreement/query-service-agreement")
            .add("codes", codes)
            .toAwaitResponse<List<AgreeUrlResp>>()

    /**
     * Both fields land in the same JSON object: pageCode as a string and boothCode as an array.
     * For example, "home" and ["b1"] give {"pageCode":"home","boothCode":["b1"]}.
     */
    fun getBoothResource(pageCode: String, boothCode: Array<String>) =
        RxHttp.postJson("digital-base-server/booth/query-list-booth-resource")
            .add("pageCode", pageCode)
            .add("boothCode", boothCode)
            .toAwaitResponse<List<BoothResourceRspData>>()

    /**
     * 查询信息内容-栏目+分类
     */
    fun queryPageColumnCategoryContent(req: QueryCategoryContentReq) =
        RxHttp.postJson("digital-base-server/information/query-page-column-category-content")
            .addAll(GsonUtils.toJson(req))
            .toAwaitResponse<InformationContentPageRspData>()

    /**
     * 查询首页信息内容
     */
    fun queryPageColumnCategoryContentHome() =
        RxHttp.get("digital-base-server/information/query-page-column-category-content-home")
            .toAwaitResponse<List<InformationContentRspData>?>()

    /**
     * 充电上报需要上报二维码
     */
    fun getChargingStatus(qrCode: String) =
        RxHttp.postJson("/charge-server/api/charge/scan/qrcode")
            .add("qrcode", qrCode)
            .toAwaitResponse<ChargingStatusResp>()

    /**
     * 查询客服中心FAQ列表
     */
    fun getFeedbackQuestionType(req: FeedbackQuestionTypeReq) =
        RxHttp.postBody("digital-base-server/user/problem-config/query-list-problem-config")
            .setBody(req)
            .toAwaitResponse<List<FeedbackProblemResponse>?>()

    /**
     * 提交问题-客服中心
     */
    fun submitProblem(req: SubmitProblemReq) =
        RxHttp.postBody("digital-base-server/user/feedback/submit-problem")
            .setBody(req)
            .toAwaitResponse<String>()

    /**
     * 上传文件
     */
    fun uploadFile(path: String): Await<String> {
        // The file at this local path is attached as a form part named "file". It is read when the
        // request runs, not when this method is called.
        val upFile = UpFile("file", path)
        // Adding a file to the form makes this a multipart upload. The payload is read as a single
        // String.
        return RxHttp.postForm("digital-base-server/upload/img")
            .addFile(upFile)
            .toAwaitResponse<String>()
    }

    /**
     * 上传文件-base64
     */
    fun uploadFileBase64(base64: String) =
        RxHttp.postJson("digital-base-server/upload/base64-img")
            .add("base64", base64)
            .toAwaitResponse<String>()

    /**
     * 上传文件-base64
     */
    fun uploadFileBase64Much(base64List: List<String>): Await<List<String>?> {
        // The list is wrapped in a request object so that serializing it gives an object with a
        // base64 field rather than a bare array.
        val req = UploadFileMuchReq().apply {
            // The caller's list is assigned as is.
            this.base64 = base64List
        }
        // addAll takes the JSON text and merges its top-level keys into the body. The body becomes
        // {"base64":[...]}, with the strings in their original order. The payload may be null, so
        // callers must handle a null list.
        return RxHttp.postJson("digital-base-server/upload/base64-img/much")
            .addAll(GsonUtils.toJson(req))
            .toAwaitResponse<List<String>?>()
    }

    /**
     * 客户服务中心反馈记录列表
     */
    fun getFeedbackList(req: FeedbackListReq) =
        RxHttp.postBody("digital-base-server/user/feedback/customerServiceCenter/getFeedbackList")
            .setBody(req)
            .toAwaitResponse<CustomPageResponse<FeedbackListModel>>()

    /**
     * 反馈记录详情
     */
    fun getFeedbackRecordDetail(id: String) =
        RxHttp.get("digital-base-server/user/feedback/customerServiceCenter/getFeedbackInfo/{id}")
            .addPath("id", id)
            .toAwaitResponse<FeedbackRecordDetailRsp>()

    /**
     * 查询投放列表
     */
    fun getPuttingList(request: PuttingListRequest) =
        RxHttp.postJson("interaction/interaction-putting/service/putting/listByCode")
            .addAll(GsonUtil.toJson(request))
            .toAwaitResponse<List<PuttingListResponse>>()

    /**
     * 发任务上报
     */
    fun sendTaskCollect(taskType: String) =
        RxHttp.postJson("xuzhou-biz-server/api/eventSupport/sendTaskCollect")
            .add("taskType", taskType)
            .toAwaitResponse<String>()

    /**
     * 直接兑换
     */
    fun directConfirm(code: String) =
        RxHttp.postJson("xuzhou-biz-server/api/merchant/rights/directConfirm")
            .add("couponCode", code)
            .toAwaitResponse<String>()

    /**
     * 查询服务用户协议
     */
    fun queryServiceAgreement() =
        RxHttp.postJson("digital-base-server/service-agreement/query-service-agreement")
            .add("code", "user_service_agreement")
            .toAwaitResponse<ServiceAgreementRspData>()


    /**
     * 发成就上报
     */
    fun sendAchievementCollect(targetCode: String) =
        RxHttp.postJson("xuzhou-biz-server/api/eventSupport/sendAchievementCollect")
            .add("targetCode", targetCode)
            .toAwaitResponse<String>()

    /**
     * This GET fetches the full preference list, and its payload is read as GetPreferenceResp.
     */
    fun getPreferenceList() = RxHttp.get("digital-base-server/preference/list")
        .toAwaitResponse<GetPreferenceResp>()

    /**
     * postBody with setBody sends the whole request object as the body, using RxHttp's configured
     * converter. The postJson methods, by contrast, build the body from individual key-value
     * pairs.
     */
    fun addPreference(req: AddPreferenceReq) =
        RxHttp.postBody("digital-base-server/preference/add")
            .setBody(req)
            .toAwaitResponse<CommonResultResp>()

    /**
     * This GET returns the preferences already selected, as a list of TypeListBean.
     */
    fun getPreferenceSelected() = RxHttp.get("digital-base-server/preference/selected")
        .toAwaitResponse<List<TypeListBean>>()
}
