package com.lorderen.trackbase.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * Transforms a resource of one type into a resource of another type.
 *
 * @param <Z> The type of the resource that will be transcoded from.
 * @param <R> The type of resource that will be transcoded to.
 */
public interface ResourceTranscoder<Z, R> {
    /**
     * Converts a resource of one type to a resource of another type.
     *
     * @param toTranscode The resource to convert.
     * @param options     The options for the conversion.
     * @return A new resource containing the transcoded data, or null if the given resource couldn't
     * be transcoded.
     */
    @Nullable
    Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options);
}
