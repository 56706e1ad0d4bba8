/*
 * Positioned popup at full screen width that shows a permission hint string. It pushes its content
 * container down by the status bar height so the status bar does not cover the text.
 */
package com.lorderen.app.donghu.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorderen.app.donghu.R;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.PositionPopupView;

public class PermissionHintPopup extends PositionPopupView {

    private String hint;

    public PermissionHintPopup(@NonNull Context context, @NonNull String hint) {
        super(context);
        this.hint = hint;
    }

    @Override
    public int getPopupWidth() {
        return ScreenUtils.getScreenWidth();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_permission_hint;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_hint)).setText(hint);
        LinearLayout llContainer = findViewById(R.id.ll_container);
        // ll_container must sit inside a RelativeLayout in this layout, or the cast fails. The top
        // margin is replaced, not added to.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llContainer.getLayoutParams();
        params.topMargin = BarUtils.getStatusBarHeight();
        llContainer.setLayoutParams(params);
    }
}
