package com.lorderen.app.donghu.model.repository

import com.lorderen.app.donghu.model.response.ApiPagerResponse
import com.lorderen.app.donghu.model.response.AriticleResponse
import com.lorderen.trackbase.bw.c
import com.lorderen.trackbase.bw.r
import com.lorderen.trackbase.yv.a

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * ExperimentalStdlibApi opt-in covers typeOf(...).javaType used for the paged generic type.
 */
@OptIn(ExperimentalStdlibApi::class)
object SetRepository {

    /**
     * pageIndex is put into the path through the %1$d placeholder, for example 2 gives
     * article/list/2/json.
     */
    fun getList(pageIndex: Int): a<ApiPagerResponse<AriticleResponse>> {
        return com.lorderen.trackbase.qv.a.b(
            r.O("digital-base-server/article/list/%1\$d/json", pageIndex),
            c.j(typeOf<ApiPagerResponse<AriticleResponse>>().javaType)
        )
    }

}
