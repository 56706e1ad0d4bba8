package com.lorderen.trackbase.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * A default {@link ResourceTranscoder} that simply returns the given resource instead of transcoding
 * it to another resource.
 *
 * @param <Z> The type of the resource that will be transcoded to the same resource.
 */
public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    /**
     * Holds no state, so one instance serves every type through the unchecked cast in get().
     */
    public static final UnitTranscoder<?> UNIT_INSTANCE = new UnitTranscoder<>();

    /**
     * Returns the shared instance.
     *
     * @param <Z> The type of the resource that will be transcoded to the same resource.
     */
    @SuppressWarnings("unchecked")
    public static <Z> ResourceTranscoder<Z, Z> get() {
        return (ResourceTranscoder<Z, Z>) UNIT_INSTANCE;
    }

    @Nullable
    @Override
    public Resource<Z> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options) {
        // Returns the same resource without copying or recycling it, so ownership stays with the
        // caller.
        return toTranscode;
    }
}
