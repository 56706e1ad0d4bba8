/*
 * Lets a class that is itself a click listener register for many views in one call, replacing each
 * view's previous listener.
 */
package com.lorderen.trackbase.action;

import android.view.View;

/**
 * 点击事件意图：把自己设为多个 View 的点击监听
 */
public interface ClickAction extends View.OnClickListener {

    default void setOnClickListener(View... views) {
        for (View view : views) {
            // A null element in views would throw here, since each view is dereferenced.
            view.setOnClickListener(this);
        }
    }
}
