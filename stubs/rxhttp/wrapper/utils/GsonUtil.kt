// Stands in for RxHttp's (liujingxing/rxhttp, not served) GsonUtil: the Gson that request and response
// bodies go through.
package rxhttp.wrapper.utils

import com.google.gson.Gson

object GsonUtil {
    @JvmField
    val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)
}
