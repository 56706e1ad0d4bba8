package com.lorderen.trackbase.transform;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * ImageLoader 的预设变换
 */
public final class ImageTransforms {
    /** 轮播图：居中裁剪，8dp 圆角 */
    public static final Transformation<Bitmap> BANNER = new MultiTransformation<>(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8f)));
}
