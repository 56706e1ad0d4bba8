/*
 * Writes a GIF drawable's raw encoded bytes to a file for Glide's disk cache and reports the
 * outcome as a boolean instead of throwing.
 */
package com.lorderen.trackbase.gif;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;
import java.io.IOException;

/**
 * GifDrawableFileEncoder
 * 将GifDrawable的数据写入磁盘文件。
 */
public class GifDrawableFileEncoder implements ResourceEncoder<GifDrawable> {
  public static final String TAG = "GifEncoder";

  @NonNull
  @Override
  public EncodeStrategy getEncodeStrategy(@NonNull Options options) {
    // SOURCE marks the written file as the original encoded data rather than a transformed result.
    return EncodeStrategy.SOURCE;
  }

  @Override
  public boolean encode(@NonNull Resource<GifDrawable> resource,
      @NonNull File file, @NonNull Options options) {
    boolean success = false;
    GifDrawable drawable = resource.get();
    try {
      // The drawable's backing buffer is copied out as-is; an IOException skips the next line, so
      // success stays false.
      ByteBufferUtil.toFile(drawable.getBuffer(), file);
      success = true;
    } catch (IOException e) {
    }
    return success;
  }
}
