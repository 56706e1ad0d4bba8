/*
 * Immutable axis-aligned rectangle with a precomputed center, used for point and rectangle tests;
 * the contains-style checks include the edges, while the intersection checks exclude them.
 */
package com.lorderen.trackbase.navi;

import com.autonavi.amap.mapcore.DPoint;

public final class Bounds
{
    public final double minX;
    public final double minY;
    public final double maxX;
    public final double maxY;
    public final double centerX;
    public final double centerY;

    /**
     * Arguments come as minX, maxX, minY, maxY, not in field order, and nothing checks that min <=
     * max. For example, (0, 10, 4, 8) gives center (5, 6).
     */
    public Bounds(final double minX, final double maxX, final double minY, final double maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        this.centerX = (minX + maxX) / 2.0;
        this.centerY = (minY + maxY) / 2.0;
    }

    public final boolean contains(final double x, final double y) {
        return this.minX <= x && x <= this.maxX && this.minY <= y && y <= this.maxY;
    }

    public final boolean intersects(final double other_minX, final double other_maxX, final double other_minY, final double other_maxY) {
        // The strict comparisons mean rectangles that only share an edge do not intersect: [0,10]
        // and [10,20] on x fail 10 < 10, even though contains(10, y) is true.
        return other_minX < this.maxX && this.minX < other_maxX && other_minY < this.maxY && this.minY < other_maxY;
    }

    public final boolean containsPoint(final DPoint dPoint) {
        return this.contains(dPoint.x, dPoint.y);
    }

    public final boolean intersectsBounds(final Bounds bounds) {
        return this.intersects(bounds.minX, bounds.maxX, bounds.minY, bounds.maxY);
    }

    public final boolean containsBounds(final Bounds bounds) {
        return bounds.minX >= this.minX && bounds.maxX <= this.maxX && bounds.minY >= this.minY && bounds.maxY <= this.maxY;
    }
}
