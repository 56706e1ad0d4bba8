/*
 * Turns a GIF drawable into a byte array holding the contents of the drawable's backing
 * ByteBuffer, wrapped in a new resource. Unlike the bitmap transcoder, it leaves the source
 * resource unrecycled.
 */
package com.lorderen.trackbase.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.ByteBuffer;

/**
 * Converts a {@link GifDrawable} into the bytes of its backing buffer.
 */
public class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<GifDrawable> toTranscode,
                                      @NonNull Options options) {
        GifDrawable drawable = toTranscode.get();
        ByteBuffer buffer = drawable.getBuffer();
        // ByteBufferUtil.toBytes produces a byte[] of the buffer's contents, which becomes the
        // result resource's data.
        return new SimpleResource<>(ByteBufferUtil.toBytes(buffer));
    }
}
