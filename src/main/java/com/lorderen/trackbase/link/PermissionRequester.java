/*
 * Shows a hint popup while a runtime permission request is pending and closes it once the user
 * answers. requestPermissions first checks whether the permissions are already granted and calls
 * showHintPopup if any is missing. It then hands the request to XXPermissions, whose callback
 * dismisses the popup before passing the result to the caller's callback. The singleton keeps only
 * the latest popup in popupView, so dismissPopup can close only the most recent one.
 */
package com.lorderen.trackbase.link;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.lorderen.app.donghu.widget.PermissionHintPopup;
import com.blankj.utilcode.util.PermissionUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.List;

/**
 * 权限请求
 */
public class PermissionRequester {

    public static PermissionRequester instance;

    public static PermissionRequester getInstance() {
        if (instance == null) {
            synchronized (PermissionRequester.class) {
                if (instance == null) {
                    instance = new PermissionRequester();
                }
            }
        }
        return instance;
    }

    /**
     * Replaced on each showHintPopup call and never cleared, so after a dismissal it still points
     * at the closed popup.
     */
    public BasePopupView popupView;

    public void dismissPopup() {
        if (popupView != null) {

            popupView.dismiss();

        }
    }

    public void requestPermissions(Activity activity, String hint, OnPermissionCallback callback, String... permissions) {
        boolean isPermissionsGrant = PermissionUtils.isGranted(permissions);
        if (!isPermissionsGrant) {
            // The request below goes ahead even when everything is already granted; in that case
            // no popup is shown.
            PermissionRequester.getInstance().showHintPopup(activity, hint);
        }
        XXPermissions.with(activity)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        PermissionRequester.getInstance().dismissPopup();
                        callback.onGranted(permissions, all);
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        PermissionRequester.getInstance().dismissPopup();
                        callback.onDenied(permissions, never);
                    }
                });

    }

    public void showHintPopup(Context context, String hint) {
        popupView = new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(new PermissionHintPopup(context, hint));

        popupView.show();
    }

}
