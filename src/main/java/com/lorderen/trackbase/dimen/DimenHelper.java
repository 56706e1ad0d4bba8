/*
 * Thin static wrapper over SizeUtils.dp2px for int dp values.
 */
package com.lorderen.trackbase.dimen;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 尺寸换算
 */
public final class DimenHelper {
    private DimenHelper() {
    }

    public static int dp2px(int dp) {
        return SizeUtils.dp2px(dp);
    }
}
