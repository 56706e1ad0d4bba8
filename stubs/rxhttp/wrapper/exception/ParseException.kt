// Stands in for RxHttp's (liujingxing/rxhttp, not served) ParseException: a response whose code is not
// success; message is the server's msg.
package rxhttp.wrapper.exception

import okhttp3.Response
import java.io.IOException

class ParseException(val errorCode: String, message: String?, val response: Response?) : IOException(message)
