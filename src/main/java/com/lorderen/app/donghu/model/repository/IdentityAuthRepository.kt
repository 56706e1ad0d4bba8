package com.lorderen.app.donghu.model.repository

import com.lorderen.app.donghu.model.request.CertifyUserReq
import com.lorderen.app.donghu.model.response.CertifyUserResp
import com.lorderen.app.donghu.model.response.CommonResultResp
import com.lorderen.app.donghu.model.response.GetSceneTypesResp
import com.lorderen.trackbase.bw.c
import com.lorderen.trackbase.bw.r
import com.lorderen.trackbase.u9.a0
import com.lorderen.trackbase.yv.a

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
	 * @return a<GetSceneTypesResp>
	 */
	fun getSceneTypes(mobile: String, scene: String?): a<GetSceneTypesResp> {
		// scene is nullable and is passed on as is, while mobile must be non-null.
		return com.lorderen.trackbase.qv.a.b(
			r.f0("digital-base-server/certify/getSceneTypes")
				.P0("mobile", mobile)
				.P0("scene", scene),
			c.j<GetSceneTypesResp>(typeOf<GetSceneTypesResp>().javaType)
		)
	}


	/**
	 * 实名认证
	 */
	fun realNameIdentityAuth(fullName: String, identityCard: String): a<CommonResultResp> {
		// The name and identity card number go out as plain request parameters in the order given.
		return com.lorderen.trackbase.qv.a.b(
			r.f0("digital-base-server/user/realName")
				.P0("fullName", fullName)
				.P0("identityCard", identityCard),
			c.j<CommonResultResp>(typeOf<CommonResultResp>().javaType)
		)
	}

	/**
	 * 实名认证-认证
	 */
	fun certifyUser(req: CertifyUserReq): a<CertifyUserResp> {
		// The request is serialised by a0.v into the body, not passed as separate parameters like
		// the other calls in this object.
		return com.lorderen.trackbase.qv.a.b(
			r.f0("digital-base-server/certify/certifyUser")
				.S0(a0.v(req)),
			c.j<CertifyUserResp>(typeOf<CertifyUserResp>().javaType)
		)
	}
}
