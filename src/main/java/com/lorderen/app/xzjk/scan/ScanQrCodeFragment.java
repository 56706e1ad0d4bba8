/*
 * Runs a camera QR scanner screen. initView wires up the scanner view, the flashlight toggle and
 * the title bar. The lifecycle callbacks call into the scanner view only when the camera
 * permission check passes. A successful scan vibrates and hands the decoded text to an H5 page.
 * The toggle and onPause share isOpenFlashlight so the icon tint always matches the flag.
 * canRequestPermission makes onResume ask for camera and audio permissions only once, until it is
 * set to true again.
 */
package com.lorderen.app.xzjk.scan;

import android.Manifest;
import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.lorderen.app.xzjk.R;
import com.lorderen.app.xzjk.base.BaseTitleBarFragment;
import com.lorderen.app.xzjk.databinding.FragmentScanQrcodeBinding;
import com.lorderen.app.xzjk.h5.H5Activity;
import com.lorderen.lib.mvvmhelper.base.BaseViewModel;
import com.lorderen.trackbase.utils.StringUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class ScanQrCodeFragment extends BaseTitleBarFragment<BaseViewModel, FragmentScanQrcodeBinding> implements QRCodeView.Delegate {

    public static final String INTENT_KEY_SCAN_TYPE = "scanType";

    private ZXingView mZXingView;
    private String qrCodeTipText;//扫码描述
    private int scanType;

    private boolean isOpenFlashlight;

    /**
     * One-shot flag: while true, the next onResume starts a permission request and clears it.
     * setCanRequestPermission can re-arm it.
     */
    private boolean canRequestPermission = true;

    private FragmentScanQrcodeBinding layout;
    private boolean isDark;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        layout = getMBinding();


        mZXingView = layout.zxingview;
        // Falls back to a default prompt when no tip text was set, so the scan box never shows an
        // empty tip.
        if (TextUtils.isEmpty(qrCodeTipText)) {
            qrCodeTipText = "请扫描二维码";
        }

        layout.tvTerminalNo.setOnClickListener(v -> {
            H5Activity.start(baseAct, "https://avrt.cloudwalk.com:10033/", null);
        });

        //手电筒
        layout.ivOpenLight.setOnClickListener(v -> {
            // isOpenFlashlight picks the branch and is flipped together with the icon tint, theme
            // colour for on and white for off, so the flag and the icon always change together.
            if (!isOpenFlashlight) {
                mZXingView.s();
                isOpenFlashlight = true;

                layout.ivOpenLight.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(baseAct, R.color.theme_color)));
            } else {
                mZXingView.e();
                isOpenFlashlight = false;

                layout.ivOpenLight.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(baseAct, R.color.white)));
            }
        });

        mZXingView.getScanBoxView().setTipText(qrCodeTipText);
        mZXingView.setDelegate(this);


        // The title bar may be absent, so the title and back handler are set only when it exists.
        // The back button finishes the whole host activity, not just this fragment.
        if (getTitleBar() != null) {
            getTitleBar().setTitle("扫码");
            getTitleBar().getLeftView().setOnClickListener(view -> {
                getActivity().finish();
            });

        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        if (PermissionUtils.z(Manifest.permission.CAMERA)) {
            mZXingView.E();
        }
        // Clearing the flag and restoring the white tint on pause means the toggle starts from the
        // off state after the fragment resumes.
        if (isOpenFlashlight) {
            mZXingView.e();
            isOpenFlashlight = false;
            layout.ivOpenLight.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(baseAct, R.color.white)));
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Scanner calls run only when the camera permission check passes. On the first resume they
        // may be skipped, and the permission request below follows.
        if (PermissionUtils.z(Manifest.permission.CAMERA)) {
            mZXingView.z();
            mZXingView.D();
        }

        super.onResume();
        // The flag is cleared before requesting, so later resumes, including the one after the
        // permission dialog closes, do not ask again.
        if (canRequestPermission) {
            canRequestPermission = false;
            getPermissions();
        }

    }


    private void getPermissions() {
        XXPermissions.with(baseAct)
                .permission(Permission.RECORD_AUDIO, Permission.CAMERA)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // Only onGranted is overridden here, so a refusal triggers nothing until a
                        // later resume finds the permission granted.
                        onStart();
                    }
                });
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // 震动一下提示下用户
        vibrate();

        validateQrCode(result);

    }

    /**
     * <pre>
     *  将扫码结果交给H5页面处理
     * </pre>
     *
     * @param qrCode
     */
    private void validateQrCode(String qrCode) {
        // An empty result shows a toast and returns without opening any page.
        if (TextUtils.isEmpty(qrCode)) {
            ToastUtils.V("二维码为空，请重新扫码");
            return;
        }

        // Uri.encode escapes reserved characters so the scan text stays a single query value, e.g.
        // a&b becomes a%26b.
        String route = "https://h5.example/#/pages/scan/jump?qrCode=" + Uri.encode(qrCode);
        H5Activity.start(baseAct, route, null);


        // After navigating, the host activity is finished only when its class name equals this
        // exact string. Any other host is left open.
        String callerName = mActivity.getClass().getName();
        if (StringUtils.equals(callerName, "com.lorderen.app.xzjk.ui.scan.ScanActivity")) {
            mActivity.finish();
        }

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        mZXingView.getScanBoxView().getTipText();
        // Stores the latest ambient brightness reading reported by the scanner view.
        this.isDark = isDark;

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.V("打开相机出错");
    }

    /**
     * 震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // Devices without vibration hardware are skipped; otherwise the device vibrates for 200
        // milliseconds.
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(200);
        }
    }


    @Override
    public void onDestroy() {
        mZXingView.o();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
    }

    public boolean isCanRequestPermission() {
        return canRequestPermission;
    }

    public void setCanRequestPermission(boolean canRequestPermission) {
        this.canRequestPermission = canRequestPermission;
    }
}
