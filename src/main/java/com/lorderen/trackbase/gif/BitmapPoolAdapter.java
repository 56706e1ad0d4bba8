/*
 * Lets a GIF decoder borrow and return bitmaps through a Glide BitmapPool and, when one is
 * supplied, byte and int arrays through an ArrayPool. Bitmaps always go through the bitmap pool.
 * With no array pool, each array request allocates a fresh array and each array release does
 * nothing, leaving the array to garbage collection.
 */
package com.lorderen.trackbase.gif;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * 位图池适配器
 * 基于 {@link BitmapPool} 和可选的 {@link ArrayPool} 实现 {@link GifDecoder.BitmapProvider}。
 */
public final class BitmapPoolAdapter implements GifDecoder.BitmapProvider {
  public final BitmapPool bitmapPool;
  @Nullable
  public final ArrayPool arrayPool;

  public BitmapPoolAdapter(BitmapPool bitmapPool) {
    // The single-argument form leaves arrayPool null, so every array this adapter hands out is
    // newly allocated.
    this(bitmapPool, null);
  }

  public BitmapPoolAdapter(BitmapPool bitmapPool, @Nullable ArrayPool arrayPool) {
    this.bitmapPool = bitmapPool;
    this.arrayPool = arrayPool;
  }

  @Override
  public void release(@NonNull Bitmap bitmap) {
    bitmapPool.put(bitmap);
  }

  @NonNull
  @Override
  public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
    return bitmapPool.get(width, height, config);
  }

  @NonNull
  @Override
  public byte[] obtainByteArray(int size) {
    // A null pool is the only case that bypasses pooling; the pooled path returns the array from
    // the shared ArrayPool instead.
    if (arrayPool == null) {
      return new byte[size];
    }
    return arrayPool.get(size, byte[].class);
  }

  @NonNull
  @Override
  public int[] obtainIntArray(int size) {
    if (arrayPool == null) {
      return new int[size];
    }
    return arrayPool.get(size, int[].class);
  }

  @Override
  public void release(@NonNull byte[] bytes) {
    if (arrayPool == null) {
      // Without a pool there is nowhere to return the array, so it is simply dropped.
      return;
    }
    arrayPool.put(bytes);
  }

  @Override
  public void release(@NonNull int[] bytes) {
    if (arrayPool == null) {
      return;
    }
    arrayPool.put(bytes);
  }
}
