/*
 * Declares a single-method callback that receives a file path and an error code string.
 */
package com.lorderen.trackbase.permissionhandler;

@FunctionalInterface
public interface StringPairCallback {
    void handle(String filePath, String errorCode);
}
