/*
 * Thin wrappers over blankj ToastUtils. show passes text or a string resource straight to the
 * library's short toast. showSuccess, showFail and showWarn each build their own toast through
 * make() with white text on their own background colour, so those styles do not carry over to
 * show.
 */
package com.lorderen.trackbase.toast;

import androidx.annotation.StringRes;

import android.graphics.Color;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 吐司工具类
 */
public final class ToastUtils2 {

    public static void show(CharSequence text) {
        ToastUtils.showShort(text);
    }

    public static void show(@StringRes int id) {
        ToastUtils.showShort(id);
    }

    /** 成功提示：绿底白字 */
    public static void showSuccess(String text) {
        ToastUtils.make().setBgColor(Color.parseColor("#2E9E5B")).setTextColor(Color.WHITE).show(text);
    }

    /** 失败提示：红底白字 */
    public static void showFail(String text) {
        ToastUtils.make().setBgColor(Color.parseColor("#D94B3E")).setTextColor(Color.WHITE).show(text);
    }

    /** 警告提示：橙底白字 */
    public static void showWarn(String text) {
        ToastUtils.make().setBgColor(Color.parseColor("#E8912D")).setTextColor(Color.WHITE).show(text);
    }
}
