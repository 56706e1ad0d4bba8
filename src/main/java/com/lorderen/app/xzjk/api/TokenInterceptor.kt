/*
 * Adds auth and device headers to each OkHttp request, then reads the response body as JSON. If
 * the JSON has code "70000" and a subCode that marks the token as invalid or expired, it blocks to
 * refresh the tokens through UserRepository. It saves the new tokens in TokenUtils and sends the
 * request again with the new authorization. In every other case it returns the first response,
 * with its body rebuilt from the text it already read.
 */
package com.lorderen.app.xzjk.api

import android.os.Build

import com.lorderen.app.xzjk.model.repository.UserRepository
import com.lorderen.app.xzjk.model.response.ApiResponse
import com.lorderen.lib.mvvmhelper.ext.getGson
import com.lorderen.trackbase.d5.DeviceUtils
import com.lorderen.trackbase.p7.TokenUtils

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import java.io.IOException

class TokenInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any value the caller already set for the same name.
        val request = chain.request().newBuilder()
            .header("authorization", TokenUtils.getAuthToken())
            .header("device-id", DeviceUtils.getDeviceId())
            .header("os-type", "ANDROID")
            .header("os-version", Build.VERSION.RELEASE)
            .header("app-version", "1.0.1")
            .header("device-type", Build.MODEL)
            .build()


        val response = chain.proceed(request)
        val body = response.body!!
        // The content type is kept here so the body can be rebuilt after it has been read.
        var contentType = body.contentType()
        var newRequest : Request? = null
        var content: String? = null
        try {
            // string() uses up the body stream, so the original response can't be returned as it
            // is, and this text is reused when the response is rebuilt.
            content = response.body!!.string()
            val baseResponse = getGson().fromJson(content, ApiResponse::class.java)
            if (baseResponse.code == "70000"){
                 when(baseResponse.subCode){
                    "user-refresh-token-time-expires"->{}
                    "token-time-expires","token-decode-error","token-verify-error"->{
                        // Refresh the token synchronously and retry the request with the new one
                        runBlocking {
                            val refreshToken = TokenUtils.getRefreshToken()
                            val refreshCall = UserRepository.refreshAuthToken(refreshToken)
                            // runCatching turns a failed refresh into a Result, so the failure
                            // branch clears the tokens instead of throwing.
                            val result = kotlin.runCatching {
                                refreshCall.await()
                            }
                            result.onSuccess {
                                val refreshToken2 = it.refreshToken
                                val accessToken = it.accessToken
                                // Saving both tokens means later requests pick up the new access
                                // token from getAuthToken().
                                TokenUtils.setRefreshToken(refreshToken2)
                                TokenUtils.setAuthToken(accessToken)
                                // Only authorization is replaced, and the other headers from the
                                // first build carry over.
                                newRequest = request.newBuilder()
                                    .header("authorization", accessToken)
                                    .build()

                            }
                            result.onFailure {
                                // After the tokens are cleared, newRequest stays null and the
                                // caller gets the original response.
                                TokenUtils.clearToken()
                            }
                        }
                    }
                }
            }
        }catch (e : Exception){
            // IOExceptions go back to OkHttp. Other exceptions, such as a JSON parse failure, are
            // ignored and the text that was read is returned.
            if (e is IOException) throw e
        }

        // After a refresh the request is sent again and the first response is dropped.
        return newRequest?.let {
            chain.proceed(it.newBuilder().build())
        } ?: response.newBuilder().body(content!!.toResponseBody(contentType)).build()
    }
}
