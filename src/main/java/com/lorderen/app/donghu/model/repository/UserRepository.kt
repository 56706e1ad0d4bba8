/*
 * Exposes the app's account and user-profile server calls (login, registration, password and phone
 * changes, token refresh and revocation, account cancellation, user info and an article page) as
 * one function per endpoint. Each function builds a single RxHttp request, GET or JSON POST,
 * against a path under user-center, digital-base-server or xuzhou-shop, and returns an Await whose
 * body is parsed by wrapResponseParser into the named response type. The object keeps no state of
 * its own. The only outside reads are the stored user's mobile from LoginManager and the device id
 * from AppConfig. Credentials travel per call, as an accessKey header, an authorization header or
 * a body field, and some calls add none here.
 */
package com.lorderen.app.donghu.model.repository

import com.lorderen.app.donghu.model.data.UserInfo
import com.lorderen.app.donghu.model.request.LoginRequest
import com.lorderen.app.donghu.model.request.RegisterRequest
import com.lorderen.app.donghu.model.request.UpdateUserInfoReq
import com.lorderen.app.donghu.model.response.ApiPagerResponse
import com.lorderen.app.donghu.model.response.AriticleResponse
import com.lorderen.app.donghu.model.response.CancelAccountResponse
import com.lorderen.app.donghu.model.response.CheckMobileRegisterResp
import com.lorderen.app.donghu.model.response.CommonResultResp
import com.lorderen.app.donghu.model.response.DHTokenResponse
import com.lorderen.app.donghu.model.response.LoginResp
import com.lorderen.app.donghu.model.response.RegisterResp
import com.lorderen.app.donghu.model.response.TokenConvertResp
import com.lorderen.app.donghu.model.response.UserStatusResponse
import rxhttp.wrapper.coroutines.Await
import com.lorderen.trackbase.config3.AppConfig
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import com.lorderen.trackbase.link.LoginManager
import com.blankj.utilcode.util.GsonUtils
import rxhttp.wrapper.param.wrapResponseParser

/**
 * Has no fields, so calls share nothing and each one builds a new request object.
 */
object UserRepository {

    fun applyCancel(accessKey: String?): Await<CancelAccountResponse> {
        // The body carries no fields; the account is identified only by the accessKey header,
        // which is passed through even when null.
        return RxHttp.postJson("digital-base-server/user/applyCancel")
            .addHeader("accessKey", accessKey)
            .toAwait(wrapResponseParser<CancelAccountResponse>())
    }

    //绑定电话
    fun bindMobile(
        mobile: String,
        verifyCode: String,
        pwd: String,
        authToken: String
    ): Await<CommonResultResp> {
        // The password parameter is sent under the body key password, and auth uses the
        // authorization header, unlike changeMobile and changePwd, which use accessKey.
        return RxHttp.postJson("digital-base-server/user/bindMobile")
            .add("mobile", mobile)
            .add("verifyCode", verifyCode)
            .add("password", pwd)
            .addHeader("authorization", authToken)
            .toAwait(wrapResponseParser<CommonResultResp>())
    }

    fun bindThirdAccount(
        operation: String?,
        thirdCode: String?,
        type: String?
    ): Await<CommonResultResp> {
        // All three values are nullable and are added as given, and no auth header is set in this
        // call.
        return RxHttp.postJson("digital-base-server/user/bindThirdAcc")
            .add("operation", operation)
            .add("thirdCode", thirdCode)
            .add("type", type)
            .toAwait(wrapResponseParser<CommonResultResp>())
    }

    //修改电话
    fun changeMobile(
        accessKey: String,
        mobile: String,
        verifyCode: String
    ): Await<CommonResultResp> {
        // Sent to digital-base-server, while changePwd goes to user-center even though both take
        // an accessKey header.
        return RxHttp.postJson("digital-base-server/user/changeMobile")
            .add("mobile", mobile)
            .add("verifyCode", verifyCode)
            .addHeader("accessKey", accessKey)
            .toAwait(wrapResponseParser<CommonResultResp>())
    }

    //修改密码
    fun changePwd(
        accessKey: String,
        password: String,
        verifyCode: String
    ): Await<CommonResultResp> {
        // The mobile is not a parameter; it is read from LoginManager's current user info when
        // this runs, so that info must already be loaded.
        return RxHttp.postJson("user-center/user/changePassword")
            .add("password", password)
            .add("mobile", LoginManager.getUserInfo().fullMobile)
            .add("verifyCode", verifyCode)
            .addHeader("accessKey", accessKey)
            .toAwait(wrapResponseParser<CommonResultResp>())
    }

    fun checkMobileRegister(phone: String): Await<CheckMobileRegisterResp> {
        // A fixed accessId is sent along with the number being checked.
        return RxHttp.postJson("user-center/user/checkMobileRegister")
            .add("accessId", "ACCESS_ID_PLACEHOLDER")
            .add("mobile", phone)
            .toAwait(wrapResponseParser<CheckMobileRegisterResp>())
    }

    //忘记密码
    fun forgetPassword(request: LoginRequest): Await<CommonResultResp> {
        // The LoginRequest is turned into JSON by Gson and its fields are spread into the body as
        // top-level keys.
        return RxHttp.postJson("digital-base-server/user/forgetPassword")
            .addAll(GsonUtils.toJson(request))
            .toAwait(wrapResponseParser<CommonResultResp>())
    }

    //获取文章分页列表
    fun getList(pageIndex: Int): Await<ApiPagerResponse<AriticleResponse>> {
        // The page number is formatted into the path, so pageIndex 2 requests
        // digital-base-server/article/list/2/json.
        return RxHttp.get("digital-base-server/article/list/%1\$d/json", pageIndex)
            .toAwait(wrapResponseParser<ApiPagerResponse<AriticleResponse>>())
    }

    /**
     * This is the only call to the xuzhou-shop service, and it sends no parameters.
     */
    fun getTokenConvert(): Await<TokenConvertResp> {
        return RxHttp.get("xuzhou-shop/bizLogin/tokenConvert")
            .toAwait(wrapResponseParser<TokenConvertResp>())
    }

    fun getUserInfo(): Await<UserInfo> {
        // Uses a JSON POST with no fields, where getUserStatus uses a GET.
        return RxHttp.postJson("user-center/user/getUserInfo")
            .toAwait(wrapResponseParser<UserInfo>())
    }

    // 获取用户状态
    fun getUserStatus(): Await<UserStatusResponse> {
        return RxHttp.get("user-center/user/getUserStatus")
            .toAwait(wrapResponseParser<UserStatusResponse>())
    }

    // 初始化密码
    fun initPwd(password: String): Await<CommonResultResp> {
        return RxHttp.postJson("user-center/user/initPassword")
            .add("password", password)
            .toAwait(wrapResponseParser<CommonResultResp>())
    }

    fun login(request: LoginRequest): Await<LoginResp> {
        return RxHttp.postJson("user-center/user/loginApp")
            .addAll(GsonUtils.toJson(request))
            .toAwait(wrapResponseParser<LoginResp>())
    }

    fun loginByAccessKey(
        accessKey: String,
        request: LoginRequest
    ): Await<LoginResp> {
        // Same endpoint and body as login, with the accessKey header as the only difference.
        return RxHttp.postJson("user-center/user/loginApp")
            .addHeader("accessKey", accessKey)
            .addAll(GsonUtils.toJson(request))
            .toAwait(wrapResponseParser<LoginResp>())
    }

    fun logout(): Await<CommonResultResp> {
        // Any() serializes to an empty JSON object, so addAll contributes no fields.
        return RxHttp.postJson("digital-base-server/user/logout")
            .addAll(GsonUtils.toJson(Any()))
            .toAwait(wrapResponseParser<CommonResultResp>())
    }

    fun refreshAuthToken(refreshToken: String): Await<DHTokenResponse> {
        // The refresh token goes in the body, not in a header.
        return RxHttp.postJson("user-center/user/refresh/token")
            .add("refreshToken", refreshToken)
            .toAwait(wrapResponseParser<DHTokenResponse>())
    }

    fun registerByPwd(mobile: String, pwd: String): Await<RegisterResp> {
        // Both register functions fill a RegisterRequest with channel, OS type and device id, then
        // post it to the same endpoint.
        val request = RegisterRequest()
        request.mobile = mobile
        request.password = pwd
        request.registerChannel = "android"
        request.osType = "android"
        request.deviceId = AppConfig.getDeviceId()
        // Password registration sets PWD and a password, while registerBySms sets SMS and a
        // verifyCode instead.
        request.loginType = "PWD"
        return RxHttp.postJson("user-center/user/register")
            .addAll(GsonUtils.toJson(request))
            .toAwait(wrapResponseParser<RegisterResp>())
    }

    fun registerBySms(mobile: String, code: String): Await<RegisterResp> {
        val request = RegisterRequest()
        request.mobile = mobile
        request.verifyCode = code
        request.registerChannel = "android"
        request.osType = "android"
        request.deviceId = AppConfig.getDeviceId()
        request.loginType = "SMS"
        return RxHttp.postJson("user-center/user/register")
            .addAll(GsonUtils.toJson(request))
            .toAwait(wrapResponseParser<RegisterResp>())
    }


    //撤销token
    fun removeToken(): Await<CommonResultResp> {
        // Posts with no fields or headers of its own.
        return RxHttp.postJson("user-center/user/revoke/token")
            .toAwait(wrapResponseParser<CommonResultResp>())
    }

    fun revokeApplyCancel(authToken: String?): Await<CancelAccountResponse> {
        // Uses the authorization header, whereas applyCancel identifies the account by accessKey.
        return RxHttp.postJson("digital-base-server/user/revokeApplyCancel")
            .addHeader("authorization", authToken)
            .toAwait(wrapResponseParser<CancelAccountResponse>())
    }

    //更新用户信息
    fun updateUserInfo(req: UpdateUserInfoReq): Await<CommonResultResp> {
        // The request object is serialized with Gson and its fields are merged into the body as
        // top-level keys.
        return RxHttp.postJson("digital-base-server/user/updateUserInfo")
            .addAll(GsonUtils.toJson(req))
            .toAwait(wrapResponseParser<CommonResultResp>())
    }

}
