/*
 * Shows, hides or toggles the soft keyboard through the InputMethodManager obtained from
 * getContext(). Each method returns quietly on a null view or a missing manager.
 */
package com.lorderen.trackbase.action;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘意图
 */
public interface KeyboardAction {

    Context getContext();

    /**
     * 显示软键盘
     */
    default void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // SHOW_IMPLICIT marks the request as not explicitly asked for by the user. The view
            // normally needs input focus for showSoftInput to take effect.
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 隐藏软键盘
     */
    default void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Only the view's window token is used, so any view attached to the same window will
            // do; a view not attached to a window has a null token.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 切换软键盘
     */
    default void toggleSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // The view is only checked for null and is not passed on; the toggle acts on whatever
            // window currently owns input.
            manager.toggleSoftInput(0, 0);
        }
    }
}
