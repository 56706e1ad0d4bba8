/*
 * Handler.Callback that routes two message codes to static helpers on v. Code 2000 carries an
 * optional PayResponse, and code 2001 carries a String code whose handling depends on
 * PaySettings.directMode.
 */
package com.lorderen.trackbase.pay2;

import android.os.Message;

import com.lorderen.trackbase.model.PayResponse;
import com.lorderen.trackbase.model.PaySettings;
import com.unionpay.mobile.android.pro.views.v;

public final class MessageCallback implements android.os.Handler.Callback
{

    public final v host;

    public MessageCallback(v hostView)
    {
        host = hostView;
    }

    @Override
    public final boolean handleMessage(Message message)
    {
        switch (message.what)
        {
        case 2000: 
            if (message.obj != null)
            {
                // A non-null obj for 2000 must be a PayResponse. A null obj falls back to p0 of
                // v.n0's object.
                PayResponse response = (PayResponse)message.obj;
                v.o0(host, response);
            } else
            {
                v.p0(host, v.n0(host).p0);
            }
            break;

        case 2001: 
            // equalsIgnoreCase on the literal tolerates a null obj, which takes the else branch;
            // any other obj must be a String.
            if ("1003100020".equalsIgnoreCase((String)message.obj))
            {
                // For the matching code nothing happens unless directMode is on.
                if (PaySettings.directMode)
                {
                    v.r0(host);
                }
            } else
            if (PaySettings.directMode)
            {
                // Other codes report "fail" through q0 in direct mode and go to s0 otherwise.
                v.q0(host, v.t0(host).p0, "fail");
            } else
            {
                v.s0(host, v.u0(host).p0);
            }
            break;
        }
        // Returns true for every message, unknown codes included, so the Handler's own
        // handleMessage never runs for them.
        return true;
    }
}
