/*
 * Turns a drawable resource into bytes by dispatching on the drawable's runtime type. A bitmap
 * drawable's bitmap is wrapped in a pool-backed BitmapResource and handed to the bitmap
 * transcoder. A gif drawable's resource is handed as-is to the gif transcoder. Any other drawable
 * gives null, so callers must handle a null result.
 */
package com.lorderen.trackbase.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Converts a drawable resource into bytes: {@link BitmapDrawable}s go through the bitmap
 * transcoder, {@link GifDrawable}s through the gif transcoder, anything else yields null.
 */
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {

    /**
     * Used only to build the BitmapResource wrapper for bitmap drawables.
     */
    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(
            @NonNull BitmapPool bitmapPool,
            @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
            @NonNull ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Drawable> toTranscode, @NonNull Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap transcoder receives this new wrapper, so any recycling it does applies to
            // the wrapper rather than to toTranscode.
            return bitmapTranscoder.transcode(
                    BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            // The same resource object is passed on; the instanceof check above is what makes the
            // cast in castToGif hold.
            return gifTranscoder.transcode(castToGif(toTranscode), options);
        } else {
            return null;
        }
    }

    // Only called after the drawable inside was checked to be a GifDrawable.
    @SuppressWarnings("unchecked")
    @NonNull
    public static Resource<GifDrawable> castToGif(@NonNull Resource<Drawable> drawable) {
        // A direct cast from Resource<Drawable> to Resource<GifDrawable> does not compile, so it
        // goes through the wildcard type first.
        return (Resource<GifDrawable>) (Resource<?>) drawable;
    }
}
