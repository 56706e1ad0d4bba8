/*
 * Base class for one state layout, such as empty, error or loading. It inflates its layout once,
 * wires the reload click and lets subclasses hook in. LoadLayout hands over the context and the
 * reload listener through setCallback before it first calls getRootView. getRootView then inflates
 * through obtainRootView, attaches the click handler and runs onViewCreate. The view, context and
 * listener are transient, so a serialized copy keeps only subclass state and needs setCallback
 * again before use.
 */
package com.lorderen.lib.mvvmhelper.loadsir.callback;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * 状态布局（空、错误、加载…）：onCreateView 给出布局，点击 onClickReloadView（为 null 时整个布局）触发重新加载
 */
public abstract class Callback implements Serializable {

    private transient View rootView;
    private transient Context context;
    private transient OnReloadListener onReloadListener;

    public Callback() {
    }

    /**
     * Package-private constructor used by SuccessCallback to start from an existing view, so
     * obtainRootView returns that view instead of inflating.
     */
    Callback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    /**
     * Returns this for chaining. Passing a null view, as LoadLayout does, makes the next
     * obtainRootView inflate a fresh layout.
     */
    public Callback setCallback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    /**
     * Every call reattaches the click listener and runs onViewCreate again, so onViewCreate must
     * tolerate running each time the state is shown.
     */
    public View getRootView() {
        View view = obtainRootView();
        View reloadView = onClickReloadView();
        (reloadView != null ? reloadView : view).setOnClickListener(v -> {
            // A subclass returning true from onReloadEvent consumes the click before the reload
            // listener is reached.
            if (onReloadEvent(context, view)) {
                return;
            }
            if (onReloadListener != null) {
                onReloadListener.onReload(v);
            }
        });
        onViewCreate(context, view);
        return view;
    }

    /**
     * 布局只创建一次
     */
    public View obtainRootView() {
        // onCreateView is asked only while no view is cached. Because the parent is null, the
        // layout gets its params from whichever container adds it.
        if (rootView == null) {
            rootView = View.inflate(context, onCreateView(), null);
        }
        return rootView;
    }

    protected abstract int onCreateView();

    /**
     * 返回 true 表示点击不触发重新加载
     */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    protected void onViewCreate(Context context, View view) {
    }

    /**
     * 触发重新加载的 View，null 表示整个布局
     */
    protected View onClickReloadView() {
        // Returning a child view limits the reload click to that child, and the rest of the layout
        // gets no listener from here.
        return null;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
