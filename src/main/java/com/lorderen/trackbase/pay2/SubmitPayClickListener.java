/*
 * Click handler for y that checks the form and then two optional checkers, stopping at the first
 * failure and reporting it. It then shows the progress text, calls l0, and submits through y.W.
 * W's first argument comes from p0's k1 when o0's j1 is set, and otherwise from s0's q looked up
 * by r0's N.
 */
package com.lorderen.trackbase.pay2;

import android.view.View;

import com.lorderen.trackbase.text.Texts;
import com.unionpay.mobile.android.pro.views.y;
import com.unionpay.mobile.android.upviews.a.a_2;

public final class SubmitPayClickListener implements android.view.View.OnClickListener
{

    public final y panel;

    public SubmitPayClickListener(y owner)
    {
        panel = owner;
    }

    @Override
    public final void onClick(View view)
    {
        if (y.Z(panel))
        {
            return;
        }

        y.a0(panel).w();
        a_2 checkResult = y.a0(panel).c();
        // Unlike ConfirmPayClickListener, this handler checks the form's c() result before the two
        // checkers.
        if (!checkResult.b())
        {
            y.X(panel, checkResult.b);
            return;
        }

        // A null checker is treated as passing.
        if (y.d0(panel) != null && !y.d0(panel).g())
        {
            y.b0(panel, y.d0(panel).d());
            return;
        }

        if (y.g0(panel) != null && !y.g0(panel).g())
        {
            y.e0(panel, y.g0(panel).d());
            return;
        }

        y.j0(panel).c(Texts.current.progressText);
        y.l0(panel);
        if (y.o0(panel).j1)
        {
            // c() is evaluated again for W's second argument rather than reusing checkResult.
            y.W(panel, y.p0(panel).k1, y.a0(panel).c().b, y.q0(panel));
            return;
        } else
        {
            y.W(panel, y.s0(panel).q.get(y.r0(panel).N), y.a0(panel).c().b, y.q0(panel));
            return;
        }
    }
}
