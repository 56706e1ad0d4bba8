/*
 * Wraps the page's original content as the success state. The view comes in through the
 * constructor, so obtainRootView returns it instead of inflating onCreateView's 0, and show only
 * toggles its visibility.
 */
package com.lorderen.lib.mvvmhelper.loadsir.callback;

import android.content.Context;
import android.view.View;

/**
 * 成功状态：就是页面原本的内容
 */
public class SuccessCallback extends Callback {

    public SuccessCallback(View view, Context context, OnReloadListener onReloadListener) {
        super(view, context, onReloadListener);
    }

    @Override
    protected int onCreateView() {
        return 0;
    }

    /**
     * 其他状态显示时隐藏原内容
     */
    public void show(boolean visible) {
        // INVISIBLE rather than GONE keeps the content's space in the layout while a state view
        // covers it.
        obtainRootView().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
