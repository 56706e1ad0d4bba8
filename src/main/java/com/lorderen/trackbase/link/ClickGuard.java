/*
 * Reports whether this call came within 2 seconds of the previous one. Every call, rapid or not,
 * resets the timer.
 */
package com.lorderen.trackbase.link;

import android.os.SystemClock;

/**
 * 连续点击判断：距上次调用不足 2 秒即为连续点击
 */
public final class ClickGuard {

    private static final long INTERVAL = 2000;
    private static long lastTime;

    public static boolean isRapidClick() {
        long now = SystemClock.uptimeMillis();
        // On the very first call lastTime is 0, so the result is false.
        boolean rapid = lastTime > 0 && now - lastTime < INTERVAL;
        lastTime = now;
        return rapid;
    }
}
