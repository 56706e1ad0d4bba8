/*
 * Exposes TrackWebView as a public class; both constructors pass null and false to the superclass,
 * and the second also forwards a View.
 */
package com.lorderen.app.tracking.sdk.open;

import android.content.Context;
import android.view.View;

import com.lorderen.trackbase.task.TrackWebView;

/**
 * Public WebView bridge built on TrackWebView
 */
public class BDWebViewInterface extends TrackWebView {
    public BDWebViewInterface(Context context) {
        super(context, null, false);
    }

    public BDWebViewInterface(Context context, View view) {
        super(context, null, false, view);
    }
}
