/*
 * Fetches the special code list and opens the special code, each as a JSON POST with no added
 * fields, returning an Await that sends the request only when awaited.
 */
package com.lorderen.app.donghu.model.repository

import com.lorderen.app.donghu.model.response.StandardRouteCodeOpenResponse
import com.lorderen.app.donghu.model.response.StandardRouteCodeResponse
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.wrapResponseParser
import rxhttp.wrapper.coroutines.Await

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
object StandardRouteCodeRepository {

    /**
     * 获取专项码信息
     */
    fun getRouteCodeList(): Await<MutableList<StandardRouteCodeResponse>> {

        return RxHttp.postJson("ride-server/api/ride/togetherCodeList")
                .toAwait(wrapResponseParser(typeOf<List<StandardRouteCodeResponse>>().javaType))

    }

    /**
     * 开通专项码
     */
    fun standardRouteCodeOpen(): Await<StandardRouteCodeOpenResponse> {

        return RxHttp.postJson("ride-server/api/ride/togetherCodeOpen")
                .toAwait(wrapResponseParser(typeOf<StandardRouteCodeOpenResponse>().javaType))

    }


}
