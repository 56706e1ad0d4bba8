/*
 * Fetches one article page by GET, with the page number placed in the URL path.
 */
package com.lorderen.app.donghu.model.repository

import com.lorderen.app.donghu.model.response.ApiPagerResponse
import com.lorderen.app.donghu.model.response.AriticleResponse
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.wrapResponseParser
import rxhttp.wrapper.coroutines.Await

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
object SetRepository {

    fun getList(pageIndex: Int): Await<ApiPagerResponse<AriticleResponse>> {
        // The path is formatted with the argument, so pageIndex 2 gives .../article/list/2/json;
        // the backslash stops Kotlin from treating $d as a template.
        return RxHttp.get("digital-base-server/article/list/%1\$d/json", pageIndex)
                .toAwait(wrapResponseParser(typeOf<ApiPagerResponse<AriticleResponse>>().javaType))
    }

}
