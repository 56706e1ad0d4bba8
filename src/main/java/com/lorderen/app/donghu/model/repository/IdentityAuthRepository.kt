package com.lorderen.app.donghu.model.repository

import com.lorderen.app.donghu.model.request.CertifyUserReq
import com.lorderen.app.donghu.model.response.CertifyUserResp
import com.lorderen.app.donghu.model.response.CommonResultResp
import com.lorderen.app.donghu.model.response.GetSceneTypesResp
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.wrapResponseParser
import com.blankj.utilcode.util.GsonUtils
import rxhttp.wrapper.coroutines.Await

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The opt-in is needed for typeOf<T>().javaType, which supplies the full response type for
 * parsing.
 */
@OptIn(ExperimentalStdlibApi::class)
object IdentityAuthRepository {

	/**
	 * 获取场景类型
	 * @param mobile 手机号
	 * @param scene 场景
	 * @return Await<GetSceneTypesResp>
	 */
	fun getSceneTypes(mobile: String, scene: String?): Await<GetSceneTypesResp> {
		// scene is nullable and is passed on as is, while mobile must be non-null.
		return RxHttp.postJson("digital-base-server/certify/getSceneTypes")
				.add("mobile", mobile)
				.add("scene", scene)
				.toAwait(wrapResponseParser<GetSceneTypesResp>(typeOf<GetSceneTypesResp>().javaType))
	}


	/**
	 * 实名认证
	 */
	fun realNameIdentityAuth(fullName: String, identityCard: String): Await<CommonResultResp> {
		// The name and identity card number go out as plain request parameters in the order given.
		return RxHttp.postJson("digital-base-server/user/realName")
				.add("fullName", fullName)
				.add("identityCard", identityCard)
				.toAwait(wrapResponseParser<CommonResultResp>(typeOf<CommonResultResp>().javaType))
	}

	/**
	 * 实名认证-认证
	 */
	fun certifyUser(req: CertifyUserReq): Await<CertifyUserResp> {
		// The request is serialised by GsonUtils.toJson into the body, not passed as separate parameters like
		// the other calls in this object.
		return RxHttp.postJson("digital-base-server/certify/certifyUser")
				.addAll(GsonUtils.toJson(req))
				.toAwait(wrapResponseParser<CertifyUserResp>(typeOf<CertifyUserResp>().javaType))
	}
}
