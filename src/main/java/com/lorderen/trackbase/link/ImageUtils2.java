/*
 * Converts images to and from Base64 strings.
 */
package com.lorderen.trackbase.link;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;

/**
 * 图片与 Base64 互转
 */
public final class ImageUtils2 {

    /** JPEG 编码后的 Base64；bitmap 为空时返回空串 */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        // Compresses the bitmap to JPEG at quality 100 before encoding, so any transparency is
        // lost.
        return EncodeUtils.base64Encode2String(ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG, 100));
    }

    /** 文件内容的 Base64 */
    public static String fileToBase64(String path) {
        // Encodes the file's raw bytes, whatever format they are in.
        return EncodeUtils.base64Encode2String(FileIOUtils.readFile2BytesByStream(path));
    }

    /** Base64 解码为图片，内容不是图片时返回 null */
    public static Bitmap decodeBase64ToBitmap(String base64) {
        byte[] bytes = EncodeUtils.base64Decode(base64);
        // BitmapFactory returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
