package com.lorderen.trackbase.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorderen.trackbase.load.Options;
import com.lorderen.trackbase.engine.Resource;
import com.lorderen.trackbase.bytes.SimpleResource;
import com.lorderen.trackbase.buffer.ByteBufferUtil;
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
        // Bytes come from the drawable's backing buffer. Unlike the bitmap transcoder, this one
        // does not recycle the input resource.
        return new SimpleResource<>(ByteBufferUtil.toBytes(buffer));
    }
}
