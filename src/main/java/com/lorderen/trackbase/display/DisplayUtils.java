/*
 * Static dp-to-pixel conversion that delegates to SizeUtils.dp2px.
 */
package com.lorderen.trackbase.display;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 尺寸换算
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(int dp) {
        return SizeUtils.dp2px(dp);
    }
}
