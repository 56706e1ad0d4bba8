package com.lorderen.trackbase.status;

/**
 * 结果码的默认值（AppConfig 创建时取用）
 */
public class StatusCodes {
    public static int defaultSuccessCode = com.lorderen.trackbase.mvvmhelper.StatusCodes.SUCCESS_CODE;
    /**
     * These are mutable statics, so a change affects only configs created afterwards.
     */
    public static int defaultFailureCode = -1;
}
