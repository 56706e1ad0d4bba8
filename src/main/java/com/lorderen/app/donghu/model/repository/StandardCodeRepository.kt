/*
 * Fetches ride-code data from the ride server: the code's metadata, a QR code string and offline
 * data for a given qrCodeId, and the trip notification list. Each method builds a JSON POST and
 * returns an Await, so the request is only sent when a coroutine awaits it. The two qrCodeId calls
 * put the same identifier in the body.
 */
package com.lorderen.app.donghu.model.repository

import com.lorderen.app.donghu.model.response.OfflineQRCodeResponse
import com.lorderen.app.donghu.model.response.StandardCodeResponse
import com.lorderen.app.donghu.model.response.StandardQRCodeResponse
import com.lorderen.app.donghu.model.response.TripNotifyResponse
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.wrapResponseParser
import rxhttp.wrapper.coroutines.Await

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
object StandardCodeRepository {

    /**
     * 获取乘车码元数据
     */
    fun standardCodeInfo(): Await<StandardCodeResponse> {

        return RxHttp.postJson("ride-server/api/ride/rideCodeInfo")
                .toAwait(wrapResponseParser(typeOf<StandardCodeResponse>().javaType))

    }

    /**
     *  获取二维码字符串
     *  @param qrCodeId              二维码标识符
     */
    fun getStandQRCode(qrCodeId: String): Await<StandardQRCodeResponse> {

        return RxHttp.postJson("ride-server/api/ride/qrCode")
                .add("qrCodeId", qrCodeId)
                .toAwait(wrapResponseParser(typeOf<StandardQRCodeResponse>().javaType))

    }

    /**
     * 获取乘车码离线数据
     * @param qrCodeId               二维码标识符
     */
    fun getOfflineCode(qrCodeId: String): Await<OfflineQRCodeResponse> {

        return RxHttp.postJson("ride-server/api/ride/offlineQrCode")
                .add("qrCodeId", qrCodeId)
                .toAwait(wrapResponseParser(typeOf<OfflineQRCodeResponse>().javaType))

    }

    /**
     *  获取行程通知列表
     */
    fun callTripNotifyList(): Await<MutableList<TripNotifyResponse>> {

        return RxHttp.postJson("ride-server/api/ride/tripNotifyList")
                .toAwait(wrapResponseParser(typeOf<List<TripNotifyResponse>>().javaType))

    }


}
