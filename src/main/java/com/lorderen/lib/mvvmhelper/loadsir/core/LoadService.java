/*
 * Puts a target view under state management by swapping it for a LoadLayout that wraps it. The
 * LoadLayout takes the target's old place in its parent, and calls are then forwarded to it by
 * state class. The success state is current right after construction.
 */
package com.lorderen.lib.mvvmhelper.loadsir.core;

import android.view.View;
import android.view.ViewGroup;

import com.lorderen.lib.mvvmhelper.loadsir.callback.Callback;
import com.lorderen.lib.mvvmhelper.loadsir.callback.SuccessCallback;

/**
 * 页面的状态管理：把 target 放进 LoadLayout（target 已有父布局时替换它的位置），按状态类切换显示
 */
public class LoadService {

    private final LoadLayout loadLayout;

    /**
     * Callbacks are registered in the order given, and two of the same class leave only the last.
     */
    public LoadService(View target, Callback.OnReloadListener onReloadListener, Callback... callbacks) {
        loadLayout = new LoadLayout(target.getContext(), onReloadListener);
        // Index and params must be read before removeView detaches target from its parent.
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        int index = 0;
        if (parent != null) {
            index = parent.indexOfChild(target);
            parent.removeView(target);
        }
        loadLayout.setupSuccessLayout(new SuccessCallback(target, target.getContext(), onReloadListener));
        for (Callback callback : callbacks) {
            loadLayout.setupCallback(callback);
        }
        // With a parent, the LoadLayout takes target's old slot and params; for example, a target
        // at index 2 leaves the LoadLayout at index 2. Without a parent the LoadLayout stays
        // detached, and the caller must place getLoadLayout() themselves.
        if (parent != null) {
            parent.addView(loadLayout, index, params);
        }
    }

    public void showSuccess() {
        loadLayout.showCallback(SuccessCallback.class);
    }

    /**
     * callback 为 null 时不切换
     */
    public void showCallback(Class<? extends Callback> callback) {
        // A null class is skipped; an unregistered non-null class still throws in LoadLayout.
        if (callback != null) {
            loadLayout.showCallback(callback);
        }
    }

    public LoadService setCallBack(Class<? extends Callback> callback, Transport transport) {
        loadLayout.setCallBack(callback, transport);
        return this;
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return loadLayout.getCurrentCallback();
    }
}
