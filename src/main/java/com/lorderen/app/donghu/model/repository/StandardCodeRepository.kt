package com.lorderen.app.donghu.model.repository

import com.lorderen.app.donghu.model.response.OfflineQRCodeResponse
import com.lorderen.app.donghu.model.response.StandardCodeResponse
import com.lorderen.app.donghu.model.response.StandardQRCodeResponse
import com.lorderen.app.donghu.model.response.TripNotifyResponse
import com.lorderen.trackbase.bw.c
import com.lorderen.trackbase.bw.r
import com.lorderen.trackbase.yv.a

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * ExperimentalStdlibApi opt-in covers typeOf(...).javaType used by every call in this object.
 */
@OptIn(ExperimentalStdlibApi::class)
object StandardCodeRepository {

    /**
     * 获取乘车码元数据
     */
    fun standardCodeInfo(): a<StandardCodeResponse> {

        // Takes no parameters, so the result depends only on the request context.
        return com.lorderen.trackbase.qv.a.b(
            r.f0("ride-server/api/ride/rideCodeInfo")
            , c.j(typeOf<StandardCodeResponse>().javaType)
        )

    }

    /**
     *  获取二维码字符串
     *  @param qrCodeId              二维码标识符
     */
    fun getStandQRCode(qrCodeId: String): a<StandardQRCodeResponse> {

        // qrCodeId is sent as a "qrCodeId" parameter; the same key is used for the offline code
        // request.
        return com.lorderen.trackbase.qv.a.b(
            r.f0("ride-server/api/ride/qrCode")
                .P0("qrCodeId", qrCodeId),
            c.j(typeOf<StandardQRCodeResponse>().javaType)
        )

    }

    /**
     * 获取乘车码离线数据
     * @param qrCodeId               二维码标识符
     */
    fun getOfflineCode(qrCodeId: String): a<OfflineQRCodeResponse> {

        // Same qrCodeId parameter as getStandQRCode, but it hits the offline endpoint and parses
        // into OfflineQRCodeResponse.
        return com.lorderen.trackbase.qv.a.b(
            r.f0("ride-server/api/ride/offlineQrCode")
                .P0("qrCodeId", qrCodeId),
            c.j(typeOf<OfflineQRCodeResponse>().javaType)
        )

    }

    /**
     *  获取行程通知列表
     */
    fun callTripNotifyList(): a<MutableList<TripNotifyResponse>> {

        // The parse type is List while the declared return is MutableList; changing either one
        // means checking the other matches.
        return com.lorderen.trackbase.qv.a.b(
            r.f0("ride-server/api/ride/tripNotifyList")
            , c.j(typeOf<List<TripNotifyResponse>>().javaType)
        )

    }


}
