// Stands in for RxHttp's (liujingxing/rxhttp, not served) coroutine extensions toAwait/toAwaitString:
// the call runs on OkHttp when the Await is awaited.
package rxhttp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.Parser

fun <T> RxHttp.toAwait(parser: Parser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T = withContext(Dispatchers.IO) {
        // The blocking execute is not cancelled with the coroutine, unlike RxHttp, which cancels
        // the call.
        newCall().execute().use { parser.onParse(it) }
    }
}

fun RxHttp.toAwaitString(): Await<String> = toAwait(Parser { it.body!!.string() })
