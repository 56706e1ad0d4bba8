/*
 * Wraps the ride server's payment-channel endpoints: list the channels, query one channel's state,
 * set a default, sign and unsign. Each call is a JSON POST whose body holds only the fields added
 * before toAwait. Each returns an Await that sends nothing until it is awaited, so callers choose
 * the coroutine and can retry by awaiting a fresh call.
 */
package com.lorderen.app.donghu.model.repository

import com.lorderen.app.donghu.model.response.PayChannelDefaultResponse
import com.lorderen.app.donghu.model.response.PayChannelResponse
import com.lorderen.app.donghu.model.response.PayChannelSignResponse
import com.lorderen.app.donghu.model.response.PayChannelStateResponse
import com.lorderen.app.donghu.model.response.PayChannelUnSignResponse
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.wrapResponseParser
import rxhttp.wrapper.coroutines.Await

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The opt-in is needed because KType.javaType, used by every method below, is marked experimental
 * in the standard library.
 */
@OptIn(ExperimentalStdlibApi::class)
object PayChannelRepository {

    /**
     * 获取支付方式列表
     */
    fun getPayChannelList(): Await<List<PayChannelResponse>> {

        return RxHttp.postJson("ride-server/api/ride/payChannelList")
                .toAwait(wrapResponseParser(typeOf<List<PayChannelResponse>>().javaType))

    }

    /**
     *   查询支付方式状态
     */
    fun getPayChannelState(payChannel: String): Await<PayChannelStateResponse> {

        return RxHttp.postJson("ride-server/api/ride/payChannelQuery")
                .add("payChannel", payChannel)
                .toAwait(wrapResponseParser(typeOf<PayChannelStateResponse>().javaType))

    }

    /**
     *    设置支付方式默认开关
     */
    fun setDefaultPayChannel(payChannel: String, enterpriseId: String): Await<PayChannelDefaultResponse> {

        // payChannel and enterpriseId are sent together in one JSON body, and neither is checked
        // here.
        return RxHttp.postJson("ride-server/api/ride/payChannelDefault")
                .add("payChannel", payChannel)
                .add("enterpriseId", enterpriseId)
                .toAwait(wrapResponseParser(typeOf<PayChannelDefaultResponse>().javaType))

    }

    /**
     * 签约支付方式
     */
    fun signPayChannel(payChannel: String): Await<PayChannelSignResponse> {

        return RxHttp.postJson("ride-server/api/ride/payChannelSign")
                .add("payChannel", payChannel)
                .toAwait(wrapResponseParser(typeOf<PayChannelSignResponse>().javaType))

    }


    /**
     *    解约支付方式
     */
    fun unSignPayChannel(payChannel: String): Await<PayChannelUnSignResponse> {

        return RxHttp.postJson("ride-server/api/ride/payChannelUnSign")
                .add("payChannel", payChannel)
                .toAwait(wrapResponseParser(typeOf<PayChannelUnSignResponse>().javaType))

    }


}
