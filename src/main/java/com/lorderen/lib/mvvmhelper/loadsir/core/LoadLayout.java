/*
 * A FrameLayout that holds the page content as the success view and stacks at most one state view
 * above it. Callbacks are registered by class through setupSuccessLayout and setupCallback, and
 * showCallback swaps the state view and hides or reveals the content. setupSuccessLayout must run
 * before any showCallback, because showCallback always reads the success entry. setCallBack lets a
 * Transport edit a registered state's view, inflating it first if needed.
 */
package com.lorderen.lib.mvvmhelper.loadsir.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.lorderen.lib.mvvmhelper.loadsir.callback.Callback;
import com.lorderen.lib.mvvmhelper.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 包住页面内容的容器：原内容（SuccessCallback）之上叠放当前状态布局
 */
public class LoadLayout extends FrameLayout {

    /**
     * Keyed by the callback's runtime class, so registering a second instance of the same class
     * replaces the first.
     */
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private Class<? extends Callback> curCallback;
    /**
     * The state view now on top of the content, or null while the success state shows.
     */
    private View stateView;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    public void setupSuccessLayout(SuccessCallback callback) {
        callbacks.put(SuccessCallback.class, callback);
        addView(callback.obtainRootView());
        curCallback = SuccessCallback.class;
    }

    public void setupCallback(Callback callback) {
        // The null view makes the callback inflate its own layout lazily with this layout's
        // context, and every state shares the one reload listener.
        callback.setCallback(null, getContext(), onReloadListener);
        callbacks.put(callback.getClass(), callback);
    }

    public void showCallback(Class<? extends Callback> status) {
        Callback callback = callbacks.get(status);
        if (callback == null) {
            // Only classes registered through setupCallback or setupSuccessLayout can be shown;
            // any other class throws.
            throw new IllegalArgumentException(status.getSimpleName() + " must be registered");
        }
        // Only one state view stays attached: the previous one is removed before the next is
        // added, so switching from error to empty never stacks them.
        if (stateView != null) {
            removeView(stateView);
            stateView = null;
        }
        SuccessCallback success = (SuccessCallback) callbacks.get(SuccessCallback.class);
        success.show(status == SuccessCallback.class);
        if (status != SuccessCallback.class) {
            // Added last, the state view is drawn above the now-invisible content in the
            // FrameLayout.
            stateView = callback.getRootView();
            addView(stateView);
        }
        curCallback = status;
    }

    public void setCallBack(Class<? extends Callback> status, Transport transport) {
        Callback callback = callbacks.get(status);
        if (transport != null && callback != null) {
            // obtainRootView inflates if needed, so a Transport can prepare a state view before it
            // is ever shown. An unregistered class or a null transport is ignored silently.
            transport.order(getContext(), callback.obtainRootView());
        }
    }

    public Class<? extends Callback> getCurrentCallback() {
        return curCallback;
    }
}
