package com.lorderen.trackbase.toast;

import androidx.annotation.StringRes;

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
}
