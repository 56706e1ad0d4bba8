/*
 * Gives rxhttp the Uri to write a downloaded file into a shared public folder such as Download. On
 * Android Q and later both methods go through MediaStore.Downloads: query() looks up an entry by
 * file name and relative path, and insert() reuses that entry or creates a new row. Before Q, both
 * build a plain file Uri under the external storage root.
 */
package com.lorderen.trackbase.link

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import okhttp3.Response
import com.lorderen.trackbase.media.MediaStoreUtils
import rxhttp.wrapper.callback.UriFactory
import java.io.File
import java.util.Objects

/**
 * 默认存储公共目录 Uri，如：Download 开头的特定目录
 *
 * Q版本之前路径 Environment.getExternalStorageDirectory() + "/" + relativePath + "/" + filename
 *
 * @param filename 文件名
 * @param relativePath 相对路径，比如：Music 顶层目录，或者： Download/Kugou
 * @see MediaStore.MediaColumns.RELATIVE_PATH
 * @see Environment.DIRECTORY_DOWNLOADS
 */
class DownloadsUriFactory @JvmOverloads constructor(
    context: Context, private val filename: String, private val relativePath: String = Environment.DIRECTORY_DOWNLOADS
) : UriFactory(context) {
    /**
     * MediaStore.Downloads exists only from API 29, which is why this is read only inside the
     * SDK_INT >= Q branches.
     */
    @get:RequiresApi(Build.VERSION_CODES.Q)
    private val downloadsUri: Uri
        get() = MediaStore.Downloads.EXTERNAL_CONTENT_URI

    override fun insert(response: Response): Uri {
        val uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val query = MediaStoreUtils.queryUri(downloadsUri, context, filename, relativePath)
            // Returning the existing entry means a file with the same name and path gets written
            // to the same row instead of a new one.
            if (query != null) return query

            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            // When there is no body or no Content-Type, the nullable toString() yields the text
            // "null", and that is what gets stored.
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, response.body?.contentType().toString())
            val insert = context.contentResolver.insert(downloadsUri, contentValues)
            // If insert returns null, requireNonNull throws a NullPointerException with this
            // message, so the failure escapes from insert().
            uri = Objects.requireNonNull(insert, "Uri insert failed. Try changing filename")!!
        } else {
            // For relativePath "Download" and filename "a.apk", the result is the external root +
            // "/Download/a.apk"; nothing checks that the file exists or creates the folder.
            var path = Environment.getExternalStorageDirectory().toString() + "/" + relativePath
            path = "$path/$filename"
            uri = Uri.fromFile(File(path))
        }
        return uri
    }

    /**
     * On Q and later this returns null when no entry matches; before Q it never returns null, even
     * if the file is absent.
     */
    override fun query(): Uri? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStoreUtils.queryUri(downloadsUri, context, filename, relativePath)
        } else {
            var path = Environment.getExternalStorageDirectory().toString() + "/" + relativePath
            path = "$path/$filename"
            Uri.fromFile(File(path))
        }
}
