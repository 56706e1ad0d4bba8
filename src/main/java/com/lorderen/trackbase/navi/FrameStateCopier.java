package com.lorderen.trackbase.navi;

/**
 * FrameStateCopier
 * <p>
 * Copies the fields of one {@link FrameState} into another.
 */
public final class FrameStateCopier {

    /**
     * Copies the state fields from the source frame to the destination frame
     * and writes the two given offsets into the destination.
     *
     * @param dest       Destination frame receiving state data
     * @param src        Source frame providing state values
     * @param offsetMinX Value written to the destination's origin and minimum X fields
     * @param offsetMaxZ Value written to the destination's maximum Z field
     */
    public static void copyFrameState(FrameState dest,
                                      FrameState src,
                                      long offsetMinX,
                                      long offsetMaxZ) {

        // originX and minX both take offsetMinX. None of the three offset fields is read from src.
        dest.originX = offsetMinX;
        dest.minX = offsetMinX;
        dest.maxZ = offsetMaxZ;

        // Copy the remaining values from the source
        dest.status = src.status;
        // These fields are separate from the offsets written above, so dest and src may be the
        // same object.
        dest.mode = src.mode;
        dest.flags = src.flags;
        dest.index = src.index;
        dest.level = src.level;
        dest.extra = src.extra;
    }
}
