/*
 * Adds auth and device headers to every OkHttp call and recovers from expired auth tokens. After
 * the call returns, the body is read once and parsed as ApiResponse. A code of "70000" with a
 * token subCode either logs the user out or refreshes the tokens synchronously and resends the
 * request with the new token. The caller receives either the retry's response or the original
 * response rebuilt around the body already read.
 */
package com.lorderen.app.donghu.api

import android.os.Build

import com.lorderen.app.donghu.model.repository.UserRepository
import com.lorderen.app.donghu.model.response.ApiResponse
import com.lorderen.lib.mvvmhelper.ext.fromJson
import com.lorderen.trackbase.config3.AppConfig
import com.lorderen.trackbase.link.LoginManager
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        // Every request carries the current auth token (unless it names its own, as bindMobile does)
        // and device headers; app-version is fixed in the code and has to be updated by hand.
        val token = originalRequest.header("authorization") ?: LoginManager.getAuthToken()
        val request = requestBuilder.header("authorization", token)
            .header("device-id", AppConfig.getDeviceId())
            .header("os-type", "ANDROID")
            .header("os-version", Build.VERSION.RELEASE)
            .header("app-version", "1.0.45")
            .header("device-type", Build.MODEL)
            .build()

        // Stays null unless a refresh succeeds, and it decides at the end which response is
        // returned.
        var newRequest: Request? = null

        val originalResponse = chain.proceed(request)
        // The media type is taken before string() consumes the body, so the rebuilt body keeps the
        // same content type.
        val mediaType = originalResponse.body!!.contentType()

        var content:String?=null

        try {
             // string() consumes the body, so the response is rebuilt from content at the end. If
             // reading fails, the error is passed on to the caller as an IOException.
             content = originalResponse.body!!.string()
            val response = content.fromJson<ApiResponse<Any>>()
            val code = response.code
            val path = chain.request().url.toUri().path

            // Responses with any other code pass through, with only their body re-wrapped.
            if ("70000" == code) {

                when (response.subCode) {
                    "user-refresh-token-time-expires" -> {
                        //refresh-token过期了
                        LoginManager.logout()
                    }
                    "token-time-expires", "token-decode-error", "token-verify-error" -> {
                        // token过期了，需要刷新token
                        if (path.contains("user-center/user/refresh/token")) {
                            //当前请求就是刷新token,直接退出登录代码退出
                            LoginManager.logout()
                        } else {
                            //使用refresh token去刷新token
                            runBlocking {
                                // runBlocking holds the OkHttp thread until the refresh call
                                // finishes, so this request waits for the new tokens. Both tokens
                                // are stored before the retry is built, and later requests without
                                // their own header read the auth token from LoginManager in the
                                // header step above.
                                val refreshToken = LoginManager.getRefreshToken()
                                val result = kotlin.runCatching {
                                    UserRepository.refreshAuthToken(refreshToken).await()
                                }
                                if (result.isSuccess) {
                                    val token = result.getOrThrow()
                                    val newRefreshToken = token.refreshToken
                                    val newAuthToken = token.accessToken
                                    LoginManager.setRefreshToken(newRefreshToken)
                                    LoginManager.setAuthToken(newAuthToken)

                                    //重新构造请求,进行重试
                                    val rebuilder = request
                                        .newBuilder()
                                        .header("authorization", newAuthToken)
                                    newRequest = rebuilder.build()
                                }
                                // Any failure of the refresh, network errors included, logs the
                                // user out and leaves newRequest null, so the original error
                                // response is returned.
                                if (result.exceptionOrNull() != null) {
                                    LoginManager.logout()
                                }
                            }
                        }
                    }
                }
            }

        } catch (ex: Exception) {
            // a body that can't be parsed is passed on unchanged
            if (content == null) throw if (ex is IOException) ex else IOException(ex)
        }

        // The retry goes only through the rest of the chain. Its response is not inspected by this
        // interceptor again and cannot trigger a second refresh within this call.
        return newRequest?.let {
            chain.proceed(
                it.newBuilder().build()
            )
        } ?: originalResponse.newBuilder()
            .body(ResponseBody.create(mediaType, content!!)).build()
    }
}
