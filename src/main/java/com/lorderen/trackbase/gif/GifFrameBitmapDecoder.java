package com.lorderen.trackbase.gif;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.lorderen.trackbase.bitmap.BitmapTransformer;
import com.lorderen.trackbase.decoder.FrameDecoder;
import com.lorderen.trackbase.load.Options;
import com.lorderen.trackbase.load.ResourceDecoder;
import com.lorderen.trackbase.pool.BitmapPool;
import com.lorderen.trackbase.resource.Resource;

/**
 * 将GIF帧解码为位图的解码器类。
 */
public final class GifFrameBitmapDecoder implements ResourceDecoder<FrameDecoder, Bitmap> {
  public final BitmapPool bitmapPool;

  public GifFrameBitmapDecoder(BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  @Override
  public Resource<Bitmap> decode(@NonNull FrameDecoder source, int width, int height,
      @NonNull Options options) {
    // width, height and options are ignored. The result is whatever getNextFrame returns, wrapped
    // with the pool.
    return BitmapTransformer.obtain(source.getNextFrame(), bitmapPool);
  }

  @Override
  public boolean handles(@NonNull FrameDecoder source, @NonNull Options options) {
    // Accepts every source without checking it.
    return true;
  }
}
