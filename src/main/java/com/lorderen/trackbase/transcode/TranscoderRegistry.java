package com.lorderen.trackbase.transcode;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the registered {@link ResourceTranscoder}s, each stored in an {@link Entry} that maps a
 * source resource class to a target resource class. All accesses are synchronized.
 */
public class TranscoderRegistry {
    /**
     * Kept in registration order, and get() returns the first matching entry.
     */
    public final List<Entry<?, ?>> entries = new ArrayList<>();

    public TranscoderRegistry() {
    }

    /**
     * Returns the {@link UnitTranscoder} if the target class is assignable from the source class,
     * otherwise the first registered transcoder that handles the pair.
     *
     * @throws IllegalArgumentException if no registered transcoder handles the pair.
     */
    @NonNull
    public synchronized <Z, R> ResourceTranscoder<Z, R> get(@NonNull Class<Z> source,
                                                            @NonNull Class<R> target) {
        // The identity case wins over any registered transcoder, so registering one for an
        // assignable pair has no effect here.
        if (target.isAssignableFrom(source)) {
            @SuppressWarnings("unchecked")
            ResourceTranscoder<Z, R> result = (ResourceTranscoder<Z, R>) UnitTranscoder.get();
            return result;
        }
        for (Entry<?, ?> entry : entries) {
            // An entry matches when source is its source class or a subclass, and its output class
            // is target or a subclass.
            if (entry.handles(source, target)) {
                @SuppressWarnings("unchecked") ResourceTranscoder<Z, R> result =
                        (ResourceTranscoder<Z, R>) entry.transcoder;
                return result;
            }
        }

        throw new IllegalArgumentException("No transcoder registered to transcode from " + source + " to "
                + target);
    }

    /**
     * Returns the resource classes that the registered transcoders can produce from the given
     * source class for the given target class.
     */
    @NonNull
    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(@NonNull Class<Z> source,
                                                                  @NonNull Class<R> target) {
        List<Class<R>> result = new ArrayList<>();
        // For an assignable pair, only target itself is reported, and registered entries are
        // ignored.
        if (target.isAssignableFrom(source)) {
            result.add(target);
            return result;
        }
        for (Entry<?, ?> entry : entries) {
            if (entry.handles(source, target)) {
                // Each output class is listed once, in registration order.
                if (!result.contains(entry.resourceClass)) {
                    @SuppressWarnings("unchecked")
                    Class<R> resourceClass = (Class<R>) entry.resourceClass;
                    result.add(resourceClass);
                }
            }
        }
        return result;
    }

    /** Registers a new transcoder. */
     public synchronized <Z, R> void register(@NonNull Class<Z> sourceClass,
                                              @NonNull Class<R> targetClass,
                                              @NonNull ResourceTranscoder<Z, R> transcoder) {
        // There is no duplicate check. Registering the same pair again appends a new entry, and
        // the earlier one still wins in get().
        entries.add(new Entry<>(sourceClass, targetClass, transcoder));
    }
    public static final class Entry<Z, R> {
        public final Class<Z> sourceClass;
        public final Class<R> resourceClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public Entry(@NonNull Class<Z> sourceClass, @NonNull Class<R> resourceClass,
                     @NonNull ResourceTranscoder<Z, R> transcoder) {
            this.sourceClass = sourceClass;
            this.resourceClass = resourceClass;
            this.transcoder = transcoder;
        }

        public boolean handles(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass) {
            // For example, a Drawable-to-byte[] entry handles a BitmapDrawable source, and a
            // Bitmap-to-BitmapDrawable entry handles a Drawable target.
            return this.sourceClass.isAssignableFrom(dataClass)
                    && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
