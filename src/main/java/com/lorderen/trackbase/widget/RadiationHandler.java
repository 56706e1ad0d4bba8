/*
 * Runs a timed redraw loop: each message whose what is 0 calls UPRadiationView.c, invalidates the
 * view and, while UPRadiationView.d holds a non-empty list, schedules message 0 again on the
 * handler from UPRadiationView.e.
 */
package com.lorderen.trackbase.widget;

import android.os.Handler;
import android.os.Message;

import com.unionpay.mobile.android.upwidget.UPRadiationView;

public final class RadiationHandler extends Handler {
    public final UPRadiationView view;

    public RadiationHandler(UPRadiationView view) { this.view = view; }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what == 0) {
            UPRadiationView.c(this.view);
            this.view.invalidate();
            // Keep animating while there is something left to draw
            if(UPRadiationView.d(this.view) != null && UPRadiationView.d(this.view).size() > 0) {
                // A 50 ms delay gives about 20 frames per second; once d is null or empty the loop
                // stops until message 0 is sent again.
                UPRadiationView.e(this.view).sendEmptyMessageDelayed(0, 50L);
            }
        }

    }
}
