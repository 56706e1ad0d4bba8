/*
 * Relays a request to start an activity, received from the service, to the client-side start
 * callback stored under the client's current callback key and this object's requestCode.
 */
package com.lorderen.trackbase.tsm;

import android.os.Bundle;

/**
 * callback of activity start
 *
 */
public final class ActivityStartCallback extends ActivityCallback {
    public int requestCode = 1000;

    public final TsmServiceClient service;

    public ActivityStartCallback(TsmServiceClient service) {
        this.service = service;
    }

    @Override
    public final void startActivity(String packageName, String className,
                                    int type, Bundle bundle) {
        TsmServiceClient.dispatchStartActivity(TsmServiceClient.getStartCallbacks(service, requestCode)
                        .get(TsmServiceClient.getCallbackKey(service)), packageName, className,
                type, bundle);
        // The entry is removed only after dispatch, so a later start request cannot reach the same
        // stored callback unless it is registered again.
        TsmServiceClient.getStartCallbacks(service, requestCode).remove(TsmServiceClient.getCallbackKey(service));
    }
}
