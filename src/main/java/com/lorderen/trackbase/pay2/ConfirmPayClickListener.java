/*
 * Click handler that validates in a fixed order before submitting. It returns at once if k.g0 is
 * true, then stops at the first of two optional checkers whose g() is false and reports its d()
 * text. It then checks the a_2 result of h0's c(). Only when all of these pass and s0's p is set
 * does it show the progress text and call e0 with the checked value.
 */
package com.lorderen.trackbase.pay2;

import android.view.View;

import com.lorderen.trackbase.text.Texts;
import com.unionpay.mobile.android.pro.views.k;
import com.unionpay.mobile.android.upviews.a.a_2;

public final class ConfirmPayClickListener implements View.OnClickListener {

    public final k panel;

    public ConfirmPayClickListener(k owner) {
        panel = owner;
    }

    @Override
    public final void onClick(View view) {
        if (k.g0(panel))
            return;

        k.h0(panel).w();

        // A null checker counts as passed. A failing one hands its d() text to c0, and nothing is
        // submitted.
        if (k.l0(panel) != null && !k.l0(panel).g()) {
            k.c0(panel, k.l0(panel).d());
            return;
        }

        if (k.o0(panel) != null && !k.o0(panel).g()) {
            k.i0(panel, k.o0(panel).d());
            return;
        }

        if (k.s0(panel).p != null) {
            a_2 checkResult = k.h0(panel).c();
            // A failed result passes its b field to m0 instead of submitting.
            if (!checkResult.b()) {
                k.m0(panel, checkResult.b);
                return;
            }

            k.v0(panel);
            k.w0(panel);
            k.x0(panel).c(Texts.current.progressText);
            k.y0(panel);
            // c() is called again here rather than reusing checkResult, so b is read afresh.
            k.e0(panel, k.h0(panel).c().b, k.z0(panel));
        }
    }
}
