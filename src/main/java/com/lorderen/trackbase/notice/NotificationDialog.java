package com.lorderen.trackbase.notice;

import android.app.Activity;
import android.app.AlertDialog;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * 通知未开启时的提示弹窗：去开启则打开应用设置页
 */
public final class NotificationDialog {

    private static final NotificationDialog INSTANCE = new NotificationDialog();

    public static NotificationDialog getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("开启通知")
                .setMessage("开启通知，及时接收出行与订单消息")
                .setPositiveButton("去开启", (dialog, which) -> PermissionUtils.launchAppDetailsSettings())
                .setNegativeButton("暂不", null)
                .show();
    }
}
