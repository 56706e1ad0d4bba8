package com.lorderen.app.donghu.model.repository

import com.lorderen.app.donghu.model.response.CommonResultResp
import com.lorderen.trackbase.bw.c
import com.lorderen.trackbase.bw.r
import com.lorderen.trackbase.yv.a

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * ExperimentalStdlibApi opt-in covers typeOf(...).javaType used to build the response type.
 */
@OptIn(ExperimentalStdlibApi::class)
object SmsRepository {

    /**
     * 发送短信
     */
    fun sendSms(phone: String,smsType:String): a<CommonResultResp> {

        // phone goes out as "mobile" and smsType as "scene"; accessId is a fixed value sent with
        // every request.
        return com.lorderen.trackbase.qv.a.b(
            r.f0("user-center/sms/sendSms")
                .P0("mobile", phone)
                .P0("scene", smsType)
                .P0("accessId", "YOUR_APP_ACCESS_ID"),
            c.j(typeOf<CommonResultResp>().javaType)
        )

    }


}
