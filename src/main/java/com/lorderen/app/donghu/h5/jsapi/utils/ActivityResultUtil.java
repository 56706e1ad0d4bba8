/*
 * Process-wide holder for one ScanResultInterface, created lazily under a class lock. Setting a
 * new interface replaces the previous one, and the getter returns null until something is set.
 */
package com.lorderen.app.donghu.h5.jsapi.utils;

import com.lorderen.app.donghu.h5.jsapi.utils.qroce.ScanResultInterface;

public class ActivityResultUtil {
    private static ActivityResultUtil instance;

    /**
     * Single slot: the last setter call wins, and the reference is kept until it is replaced.
     */
    private ScanResultInterface scanResultInterface;

    public static ActivityResultUtil getInstance() {
        if (instance == null) {
            synchronized (ActivityResultUtil.class) {
                if (instance == null) {
                    instance = new ActivityResultUtil();
                }
            }
        }
        return instance;
    }

    public ScanResultInterface getScanResultInterface() {
        return scanResultInterface;
    }

    public void setScanResultInterface(ScanResultInterface scanResultInterface) {
        this.scanResultInterface = scanResultInterface;
    }

}
