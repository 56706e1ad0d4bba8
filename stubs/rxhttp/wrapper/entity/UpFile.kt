// Stands in for RxHttp's (liujingxing/rxhttp, not served) UpFile: a file sent as a multipart form part.
package rxhttp.wrapper.entity

class UpFile(val key: String, val path: String)
