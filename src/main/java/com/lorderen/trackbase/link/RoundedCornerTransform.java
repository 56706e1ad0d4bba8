/*
 * A Glide bitmap transformation that rounds the chosen corners of an image with one radius. The
 * radius and the four corner flags make up both the disk cache key and equals/hashCode, so a
 * change in any of them gives a separate cache entry.
 */
package com.lorderen.trackbase.link;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 图片圆角：可指定哪几个角为圆角（默认四个角）
 */
public class RoundedCornerTransform extends BitmapTransformation {

    private final float radius;
    private boolean leftTop = true, rightTop = true, leftBottom = true, rightBottom = true;

    public RoundedCornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * Call this before the transform is handed to Glide, because the flags are part of its cache
     * key.
     */
    public void setCorners(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Corners that are not selected get radius 0. Glide takes the radii in the order top-left,
        // top-right, bottom-right, bottom-left.
        return TransformationUtils.roundedCorners(pool, toTransform, leftTop ? radius : 0, rightTop ? radius : 0,
                rightBottom ? radius : 0, leftBottom ? radius : 0);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // For radius 12 with only the top corners rounded, the key text is
        // RoundedCornerTransform12.0truetruefalsefalse, with flags in the order leftTop, rightTop,
        // leftBottom, rightBottom.
        messageDigest.update(("RoundedCornerTransform" + radius + leftTop + rightTop + leftBottom + rightBottom)
                .getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        // Two transforms are equal when their key strings hash alike, using the same string that
        // hashCode builds.
        return o instanceof RoundedCornerTransform && o.hashCode() == hashCode();
    }

    @Override
    public int hashCode() {
        return ("RoundedCornerTransform" + radius + leftTop + rightTop + leftBottom + rightBottom).hashCode();
    }
}
