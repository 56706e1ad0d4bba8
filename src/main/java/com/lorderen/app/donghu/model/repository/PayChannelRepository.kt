package com.lorderen.app.donghu.model.repository

import com.lorderen.app.donghu.model.response.PayChannelDefaultResponse
import com.lorderen.app.donghu.model.response.PayChannelResponse
import com.lorderen.app.donghu.model.response.PayChannelSignResponse
import com.lorderen.app.donghu.model.response.PayChannelStateResponse
import com.lorderen.app.donghu.model.response.PayChannelUnSignResponse
import com.lorderen.trackbase.bw.c
import com.lorderen.trackbase.bw.r
import com.lorderen.trackbase.yv.a

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Every call here passes typeOf(...).javaType so generic response types keep their type arguments
 * when parsed.
 */
@OptIn(ExperimentalStdlibApi::class)
object PayChannelRepository {

    /**
     * 获取支付方式列表
     */
    fun getPayChannelList(): a<List<PayChannelResponse>> {

        // The list type is built with typeOf so each entry parses as PayChannelResponse; erasing
        // it would lose the element type.
        return com.lorderen.trackbase.qv.a.b(
            r.f0("ride-server/api/ride/payChannelList"),
            c.j(typeOf<List<PayChannelResponse>>().javaType)
        )

    }

    /**
     *   查询支付方式状态
     */
    fun getPayChannelState(payChannel: String): a<PayChannelStateResponse> {

        // payChannel is sent as a parameter named "payChannel"; the same key is used by every
        // per-channel call in this object.
        return com.lorderen.trackbase.qv.a.b(
            r.f0("ride-server/api/ride/payChannelQuery")
                .P0("payChannel", payChannel),
            c.j(typeOf<PayChannelStateResponse>().javaType)
        )

    }

    /**
     *    设置支付方式默认开关
     */
    fun setDefaultPayChannel(payChannel: String, enterpriseId: String): a<PayChannelDefaultResponse> {

        // Both payChannel and enterpriseId are sent, so the default switch is set for one channel
        // within one enterprise.
        return com.lorderen.trackbase.qv.a.b(
            r.f0("ride-server/api/ride/payChannelDefault")
                .P0("payChannel", payChannel)
                .P0("enterpriseId", enterpriseId),
            c.j(typeOf<PayChannelDefaultResponse>().javaType)
        )

    }

    /**
     * 签约支付方式
     */
    fun signPayChannel(payChannel: String): a<PayChannelSignResponse> {

        // Sign and unsign hit separate endpoints and parse into their own response types, so they
        // cannot share one parser.
        return com.lorderen.trackbase.qv.a.b(
            r.f0("ride-server/api/ride/payChannelSign")
                .P0("payChannel", payChannel),
            c.j(typeOf<PayChannelSignResponse>().javaType)
        )

    }


    /**
     *    解约支付方式
     */
    fun unSignPayChannel(payChannel: String): a<PayChannelUnSignResponse> {

        // Mirrors signPayChannel with the same parameter and a PayChannelUnSignResponse result.
        return com.lorderen.trackbase.qv.a.b(
            r.f0("ride-server/api/ride/payChannelUnSign")
                .P0("payChannel", payChannel),
            c.j(typeOf<PayChannelUnSignResponse>().javaType)
        )

    }


}
