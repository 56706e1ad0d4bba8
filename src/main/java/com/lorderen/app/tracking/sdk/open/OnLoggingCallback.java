package com.lorderen.app.tracking.sdk.open;

/**
 * Receives upload results once set through TrackInsideManager.setLoggingCallback after init.
 */
public interface OnLoggingCallback {
    /**
     * Called with the result of a report upload.
     */
    void onLoggingResponse(boolean success, int successCount, String errorMsg);
}
