package com.lorderen.trackbase.picture;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener;
import com.luck.picture.lib.permissions.PermissionUtil;

/**
 * PictureSelector 权限被拒：提示后打开应用设置页
 */
public final class PermissionDeniedHandler implements OnPermissionDeniedListener {

    /**
     * Shows a toast, then opens the app settings page under requestCode. call is never invoked
     * here.
     */
    @Override
    public void onDenied(Fragment fragment, String[] permissionArray, int requestCode, OnCallbackListener<Boolean> call) {
        ToastUtils.showShort("缺少相册或相机权限，请在设置中开启");
        PermissionUtil.goIntentSetting(fragment, requestCode);
    }
}
