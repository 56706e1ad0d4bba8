/*
 * Base for dialogs anchored to the bottom of the screen. The constructor applies the bottom-dialog
 * theme, and onCreate inflates the subclass layout and passes its root to initView before it
 * becomes the content. onStart then sizes the window to full width and to getPeekHeight, pinned to
 * the bottom edge.
 */
package com.lorderen.app.donghu.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import com.lorderen.app.donghu.R;

/**
 * 底部弹窗基类
 */
public abstract class BaseBottomDialog extends AppCompatDialog {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent, so the root's own width and height attributes
        // are dropped and the window size set in onStart decides the size.
        View contentView = LayoutInflater.from(getContext()).inflate(getLayoutResId(), null);
        initView(contentView);
        setContentView(contentView);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getPeekHeight());
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
    }

    public BaseBottomDialog(Context context) {
        super(context, R.style.Theme_BottomDialog_Base);
    }

    /**
     * 定义该底部弹窗的高度
     */
    public int getPeekHeight() {
        // Subclasses return a pixel height to fix the dialog's height; the default makes the
        // dialog wrap its content.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public abstract void initView(View rootView);

    public abstract int getLayoutResId();

}
