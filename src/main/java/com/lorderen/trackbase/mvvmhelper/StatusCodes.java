/*
 * Defines the numeric status value, zero, that represents success.
 */
package com.lorderen.trackbase.mvvmhelper;

public class StatusCodes {

    public static final int SUCCESS_CODE = 0;
}
