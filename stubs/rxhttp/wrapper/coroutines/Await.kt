// Stands in for RxHttp's (liujingxing/rxhttp, not served) Await: a request that runs when awaited.
package rxhttp.wrapper.coroutines

interface Await<T> {
    suspend fun await(): T
}
