/*
 * Groups identity-verification calls: fetching the verification scene types for a mobile number,
 * submitting a certification request, and a real-name check with a full name and ID card number.
 * Each call returns an awaitable typed response.
 */
package com.lorderen.app.xzjk.model.repository

import com.lorderen.app.xzjk.model.request.CertifyUserReq
import com.lorderen.app.xzjk.model.response.CertifyUserResp
import com.lorderen.app.xzjk.model.response.CommonResultResp
import com.lorderen.app.xzjk.model.response.GetSceneTypesResp
import com.blankj.utilcode.util.GsonUtils
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

object IdentityAuthRepository {
    fun getSceneTypes(mobile: String, scene: String?) = RxHttp.postJson("digital-base-server/certify/getSceneTypes")
        .add("mobile", mobile)
        .add("scene", scene)
        .toAwaitResponse<GetSceneTypesResp>()

    /**
     * The request object is turned into JSON by the blankj GsonUtils, and its fields are merged
     * into the body, so every field it serializes is sent.
     */
    fun certifyUser(req: CertifyUserReq) = RxHttp.postJson("digital-base-server/certify/certifyUser")
        .addAll(GsonUtils.toJson(req))
        .toAwaitResponse<CertifyUserResp>()

    fun realNameIdentityAuth(fullName: String, identityCard: String) = RxHttp.postJson("digital-base-server/user/realName")
        .add("fullName", fullName)
        .add("identityCard", identityCard)
        .toAwaitResponse<CommonResultResp>()


}
