/*
 * Applies a bitmap transformation to a GIF by running it once on the first frame, then handing the
 * transformation and the transformed first frame to the GifDrawable. The same GifDrawable resource
 * that came in is returned; no new resource is created. Cache keys, equality and hash codes all
 * delegate to the wrapped transformation, so two wrappers around equal transformations are treated
 * as the same for caching.
 */
package com.lorderen.trackbase.gif;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;

/**
 * 对GIF的帧应用给定的Bitmap变换。
 */
public class GifFrameTransformation implements Transformation<GifDrawable> {
  public final Transformation<Bitmap> transformation;

  /**
   * 使用给定的Bitmap变换构造一个变换。
   *
   * @param transformation 需要应用的Bitmap变换
   */
  public GifFrameTransformation(Transformation<Bitmap> transformation) {
    // A null transformation fails here, at construction, rather than later inside transform.
    this.transformation = Preconditions.checkNotNull(transformation);
  }

  @NonNull
  @Override
  public Resource<GifDrawable> transform(@NonNull Context context,
      @NonNull Resource<GifDrawable> resource, int outWidth, int outHeight) {
    GifDrawable gifDrawable = resource.get();
    BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
    Bitmap firstFrame = gifDrawable.getFirstFrame();
    // Wrapping the first frame lets the bitmap transformation consume it as an ordinary pooled
    // resource.
    Resource<Bitmap> bitmapResourceTransform =
        new BitmapResource(firstFrame, bitmapPool);
    Resource<Bitmap> transformed =
        transformation.transform(context, bitmapResourceTransform, outWidth, outHeight);
    // The temporary wrapper is recycled only when the transformation produced a different
    // resource; if it returned its input, recycling would release the very bitmap about to be
    // stored.
    if (!bitmapResourceTransform.equals(transformed)) {
      bitmapResourceTransform.recycle();
    }
    Bitmap transformedBitmap = transformed.get();
    // The drawable keeps both the transformation and its transformed first frame; the caller still
    // receives the original resource wrapper.
    gifDrawable.setFrameTransformation(transformation, transformedBitmap);
    return resource;
  }

  @Override
  public void updateDiskCacheKey(@NonNull final MessageDigest messageDigest) {
    transformation.updateDiskCacheKey(messageDigest);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof GifFrameTransformation) {
      GifFrameTransformation other = (GifFrameTransformation) o;
      return transformation.equals(other.transformation);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return transformation.hashCode();
  }
}
