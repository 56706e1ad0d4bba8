/*
 * Encodes a bitmap resource into a byte array using the configured compression format and quality.
 * The bitmap is compressed into an in-memory stream, the source resource is then recycled, and the
 * bytes are wrapped in a new resource.
 */
package com.lorderen.trackbase.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.ByteArrayOutputStream;

/**
 * An {@link ResourceTranscoder} that converts {@link Bitmap}s into byte arrays using
 * {@link Bitmap#compress(Bitmap.CompressFormat, int, java.io.OutputStream)}.
 */
public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat compressFormat;
    public final int quality;

    public BitmapBytesTranscoder() {
        // Defaults to JPEG at maximum quality 100.
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapBytesTranscoder(@NonNull Bitmap.CompressFormat compressFormat, int quality) {
        this.compressFormat = compressFormat;
        this.quality = quality;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Bitmap> toTranscode,
                                      @NonNull Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = toTranscode.get();
        bitmap.compress(compressFormat, quality, os);
        // Recycling comes only after compress has copied the pixels into the stream; doing it
        // earlier could release the bitmap before encoding. Callers must not use toTranscode after
        // this call.
        toTranscode.recycle();
        return new SimpleResource<byte[]>(os.toByteArray());
    }
}
