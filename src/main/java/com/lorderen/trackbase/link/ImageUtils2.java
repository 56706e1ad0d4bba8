package com.lorderen.trackbase.link;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.EncodeUtils;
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
        return EncodeUtils.base64Encode2String(ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG, 100));
    }
}
