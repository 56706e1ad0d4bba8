/*
 * Exposes title bar operations on top of the implementer's getTitleBar(). Each one is guarded, so
 * a missing bar makes setters do nothing and getters return an empty string or null. The
 * OnTitleBarListener callbacks default to empty bodies, so implementers override only the clicks
 * they care about. obtainTitleBar can locate a bar inside a view tree.
 */
package com.lorderen.trackbase.action;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * 标题栏意图：没有标题栏时各方法什么都不做
 */
public interface TitleBarAction extends OnTitleBarListener {

    TitleBar getTitleBar();

    @Override
    default void onLeftClick(TitleBar titleBar) {}

    @Override
    default void onTitleClick(TitleBar titleBar) {}

    @Override
    default void onRightClick(TitleBar titleBar) {}

    default void setCenterTitle(@StringRes int resId) {
        // getTitleBar() is called twice here, so it should return the same bar on every call, for
        // example a cached field.
        if (getTitleBar() != null) {
            getTitleBar().setTitle(resId);
        }
    }

    default void setCenterTitle(CharSequence title) {
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    default void setLeftTitle(int resId) {
        if (getTitleBar() != null) {
            getTitleBar().setLeftTitle(resId);
        }
    }

    default void setLeftTitle(CharSequence text) {
        if (getTitleBar() != null) {
            getTitleBar().setLeftTitle(text);
        }
    }

    default CharSequence getLeftTitle() {
        // Without a bar the text getters return an empty string rather than null, while the icon
        // getters below return null.
        return getTitleBar() == null ? "" : getTitleBar().getLeftTitle();
    }

    default void setRightTitle(int resId) {
        if (getTitleBar() != null) {
            getTitleBar().setRightTitle(resId);
        }
    }

    default void setRightTitle(CharSequence text) {
        if (getTitleBar() != null) {
            getTitleBar().setRightTitle(text);
        }
    }

    default CharSequence getRightTitle() {
        return getTitleBar() == null ? "" : getTitleBar().getRightTitle();
    }

    default void setLeftIcon(int id) {
        if (getTitleBar() != null) {
            getTitleBar().setLeftIcon(id);
        }
    }

    default void setLeftIcon(Drawable drawable) {
        if (getTitleBar() != null) {
            getTitleBar().setLeftIcon(drawable);
        }
    }

    default Drawable getLeftIcon() {
        return getTitleBar() == null ? null : getTitleBar().getLeftIcon();
    }

    default void setRightIcon(int id) {
        if (getTitleBar() != null) {
            getTitleBar().setRightIcon(id);
        }
    }

    default void setRightIcon(Drawable drawable) {
        if (getTitleBar() != null) {
            getTitleBar().setRightIcon(drawable);
        }
    }

    default Drawable getRightIcon() {
        return getTitleBar() == null ? null : getTitleBar().getRightIcon();
    }

    /**
     * 递归获取 ViewGroup 中的 TitleBar 对象
     */
    default TitleBar obtainTitleBar(ViewGroup group) {
        // A null group gives null, so a possibly missing container can be passed straight in.
        if (group == null) {
            return null;
        }
        // Depth-first in child order: a TitleBar nested inside an earlier child wins over a direct
        // TitleBar child that comes later.
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof TitleBar) {
                return (TitleBar) view;
            }
            if (view instanceof ViewGroup) {
                TitleBar titleBar = obtainTitleBar((ViewGroup) view);
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }
}
