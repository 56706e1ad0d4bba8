/*
 * Requests an SMS for a phone number and scene through one JSON POST, returning a lazy Await that
 * sends nothing until awaited.
 */
package com.lorderen.app.donghu.model.repository

import com.lorderen.app.donghu.model.response.CommonResultResp
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.wrapResponseParser
import rxhttp.wrapper.coroutines.Await

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
object SmsRepository {

    /**
     * 发送短信
     */
    fun sendSms(phone: String,smsType:String): Await<CommonResultResp> {

        return RxHttp.postJson("user-center/sms/sendSms")
                .add("mobile", phone)
                .add("scene", smsType)
                .add("accessId", "YOUR_APP_ACCESS_ID")
                .toAwait(wrapResponseParser(typeOf<CommonResultResp>().javaType))

    }


}
