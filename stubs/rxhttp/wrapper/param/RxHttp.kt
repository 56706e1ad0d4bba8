// Stands in for RxHttp (liujingxing/rxhttp, not served): the generated request builder
// rxhttp.wrapper.param.RxHttp and its generated wrapResponseParser/toAwaitResponse, which wrap the
// app's response parser. Requests go out for real through the OkHttp client given to RxHttpPlugins.
@file:OptIn(ExperimentalStdlibApi::class)

package rxhttp.wrapper.param

import com.google.gson.JsonParser
import com.lorderen.app.donghu.model.response.ApiResponse
import com.lorderen.trackbase.mvvmhelper.StatusCodes
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.RxHttpPlugins
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.entity.UpFile
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.utils.GsonUtil
import java.io.File
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * One class serves all four request kinds, picked by the method string. The real generated RxHttp
 * returns a separate class for each kind, each offering only its own methods. Here a call that
 * does not fit the kind is accepted and then dropped by newCall: for example, addFile or setBody
 * on a get request.
 */
class RxHttp private constructor(private val method: String, private var url: String) {
    private val headers = LinkedHashMap<String, String>()
    private val params = LinkedHashMap<String, Any?>()
    private val files = ArrayList<UpFile>()
    private var body: Any? = null

    fun add(key: String, value: Any?) = apply { params[key] = value }

    /** Adds every member of a JSON object string, as postJson's addAll does. */
    fun addAll(jsonObject: String) = apply {
        JsonParser.parseString(jsonObject).asJsonObject.entrySet().forEach { params[it.key] = it.value }
    }

    fun setBody(value: Any?) = apply { body = value }

    /**
     * Puts the value's toString into the {name} placeholder as is. RxHttp's addPath URL-encodes
     * the value, and only addEncodedPath inserts it unencoded.
     */
    fun addPath(name: String, value: Any?) = apply { url = url.replace("{$name}", value.toString()) }

    fun addHeader(key: String, value: String?) = apply { if (value != null) headers[key] = value }

    fun addFile(file: UpFile) = apply { files += file }

    fun newCall(): Call {
        val full = if (url.startsWith("http")) url else RxHttpPlugins.domain.trimEnd('/') + "/" + url.trimStart('/')
        val builder = Request.Builder()
        headers.forEach { (k, v) -> builder.header(k, v) }
        val json = "application/json; charset=utf-8".toMediaType()
        when (method) {
            "GET" -> builder.url(full.toHttpUrl().newBuilder().apply {
                params.forEach { (k, v) -> addQueryParameter(k, v?.toString()) }
            }.build())
            "JSON" -> builder.url(full).post(GsonUtil.toJson(params).toRequestBody(json))
            "BODY" -> builder.url(full).post(GsonUtil.toJson(body).toRequestBody(json))
            else -> builder.url(full).post(if (files.isEmpty()) {
                FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v.toString()) } }.build()
            } else {
                MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                    params.forEach { (k, v) -> addFormDataPart(k, v.toString()) }
                    files.forEach {
                        val f = File(it.path)
                        addFormDataPart(it.key, f.name, f.asRequestBody("application/octet-stream".toMediaType()))
                    }
                }.build()
            })
        }
        return RxHttpPlugins.getOkHttpClient().newCall(builder.build())
    }

    companion object {
        private fun format(url: String, args: Array<out Any?>) = if (args.isEmpty()) url else String.format(url, *args)

        @JvmStatic fun get(url: String, vararg formatArgs: Any?) = RxHttp("GET", format(url, formatArgs))
        @JvmStatic fun postJson(url: String, vararg formatArgs: Any?) = RxHttp("JSON", format(url, formatArgs))
        @JvmStatic fun postBody(url: String, vararg formatArgs: Any?) = RxHttp("BODY", format(url, formatArgs))
        @JvmStatic fun postForm(url: String, vararg formatArgs: Any?) = RxHttp("FORM", format(url, formatArgs))
    }
}

/**
 * The app's "Response" parser: reads the ApiResponse envelope and hands back its data; a code other
 * than StatusCodes.SUCCESS_CODE throws ParseException(code, msg).
 */
fun <T> wrapResponseParser(type: Type): Parser<T> = Parser { response ->
    val content = response.body!!.string()
    if (!response.isSuccessful) throw ParseException(response.code.toString(), response.message, response)
    val envelope: ApiResponse<T> = GsonUtil.gson.fromJson(content,
        TypeToken.getParameterized(ApiResponse::class.java, type).type)
    if (envelope.code != StatusCodes.SUCCESS_CODE.toString()) {
        throw ParseException(envelope.code, envelope.msg, response)
    }
    envelope.data
}

inline fun <reified T> wrapResponseParser(): Parser<T> = wrapResponseParser(typeOf<T>().javaType)

inline fun <reified T> RxHttp.toAwaitResponse(): Await<T> = toAwait(wrapResponseParser<T>())
