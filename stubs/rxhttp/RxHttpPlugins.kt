// Stands in for RxHttp's (liujingxing/rxhttp, not served) RxHttpPlugins: holds the OkHttp client every
// request uses, and the default domain that relative urls are resolved against.
package rxhttp

import okhttp3.OkHttpClient

object RxHttpPlugins {
    private var client = OkHttpClient()

    var domain = ""

    @JvmStatic
    fun init(okHttpClient: OkHttpClient) = apply { client = okHttpClient }

    @JvmStatic
    fun setDefaultDomain(url: String) = apply { domain = url }

    @JvmStatic
    fun getOkHttpClient(): OkHttpClient = client
}
