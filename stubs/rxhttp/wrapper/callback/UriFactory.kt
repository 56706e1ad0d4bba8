// Stands in for RxHttp's (liujingxing/rxhttp, not served) UriFactory: names the content Uri a download is written to.
package rxhttp.wrapper.callback

import android.content.Context
import android.net.Uri
import okhttp3.Response

abstract class UriFactory(val context: Context) {
    /** The Uri already holding the file, or null (a download then starts from the beginning). */
    open fun query(): Uri? = null

    abstract fun insert(response: Response): Uri
}
