/*
 * Receives a state layout's context and root view so callers can change views inside it.
 */
package com.lorderen.lib.mvvmhelper.loadsir.core;

import android.content.Context;
import android.view.View;

/**
 * 修改某个状态布局里的 View
 */
public interface Transport {
    void order(Context context, View view);
}
