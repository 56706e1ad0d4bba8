// Stand-in for the Umeng common SDK (com.umeng.umsdk:common): com.umeng.commonsdk.UMConfigure (recorded only).
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String appKey;
    public static String channel;

    /**
     * Only keeps appKey and channel; the real SDK initializes its services here.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }
}
