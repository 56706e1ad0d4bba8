// Stands in for XPopup 2.x (com.lxj.xpopup): a drop-down under the anchor view (atView); its window
// and shadow cover only the screen below the anchor, and with isClickThrough the touches above it
// reach the screen behind.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected LayoutParams getImplLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    @Override
    protected void applyWindowAttributes(WindowManager.LayoutParams attributes) {
        int[] location = new int[2];
        popupInfo.atView.getLocationOnScreen(location);
        Rect frame = new Rect();
        popupInfo.atView.getWindowVisibleDisplayFrame(frame);
        int top = location[1] + popupInfo.atView.getHeight();
        attributes.gravity = Gravity.TOP;
        attributes.y = top - frame.top;
        attributes.height = frame.bottom - top;
        if (popupInfo.isClickThrough) {
            attributes.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }
    }
}
