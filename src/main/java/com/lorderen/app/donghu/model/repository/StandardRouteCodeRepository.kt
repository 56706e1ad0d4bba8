package com.lorderen.app.donghu.model.repository

import com.lorderen.app.donghu.model.response.StandardRouteCodeOpenResponse
import com.lorderen.app.donghu.model.response.StandardRouteCodeResponse
import com.lorderen.trackbase.bw.c
import com.lorderen.trackbase.bw.r
import com.lorderen.trackbase.yv.a

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * ExperimentalStdlibApi opt-in covers typeOf(...).javaType used for the generic list type.
 */
@OptIn(ExperimentalStdlibApi::class)
object StandardRouteCodeRepository {

    /**
     * 获取专项码信息
     */
    fun getRouteCodeList(): a<MutableList<StandardRouteCodeResponse>> {

        // The parse type is List while the declared return is MutableList; keep the element type
        // StandardRouteCodeResponse in both.
        return com.lorderen.trackbase.qv.a.b(
            r.f0("ride-server/api/ride/togetherCodeList")
            , c.j(typeOf<List<StandardRouteCodeResponse>>().javaType)
        )

    }

    /**
     * 开通专项码
     */
    fun standardRouteCodeOpen(): a<StandardRouteCodeOpenResponse> {

        // Sends no parameters; the response parses into StandardRouteCodeOpenResponse.
        return com.lorderen.trackbase.qv.a.b(
            r.f0("ride-server/api/ride/togetherCodeOpen")
            , c.j(typeOf<StandardRouteCodeOpenResponse>().javaType)
        )

    }


}
