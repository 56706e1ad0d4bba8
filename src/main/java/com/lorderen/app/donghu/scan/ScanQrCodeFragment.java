/*
 * Runs a camera QR scanner, vibrates when a code is decoded, and routes the decoded text: text
 * containing a pile or gun number goes to the view model for a charging-status lookup, and any
 * other text opens the scan jump web page. The camera is started in onResume and stopped in
 * onPause, in both cases only when camera permission is held, and onPause also turns the
 * flashlight off. The first onResume, and the first one after a re-enable event, asks for camera
 * permission. The status lookup's result comes back through onRequestSuccess, which picks a page
 * using the code that validateQrCode stored in scanQrCode.
 */
package com.lorderen.app.donghu.scan;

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

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.base.BaseTitleBarFragment;
import com.lorderen.app.donghu.databinding.FragmentScanQrcodeBinding;
import com.lorderen.app.donghu.event.EventMessage;
import com.lorderen.app.donghu.h5.H5Activity;
import com.blankj.utilcode.util.StringUtils;
import com.lorderen.trackbase.permission.PermissionRationaleInterceptor;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class ScanQrCodeFragment extends BaseTitleBarFragment<ScanQrCodeViewModel, FragmentScanQrcodeBinding> implements QRCodeView.Delegate {
    private ZXingView mZXingView;
    /**
     * Last decoded text, stored before the empty check so an empty scan still replaces it; the
     * status observer reads it to build the jump URL.
     */
    private String scanQrCode;
    private int scanType;
    /**
     * Tracks whether the torch is on so the button can toggle it and onPause can reset both the
     * torch and the icon tint.
     */
    private boolean isOpenFlashlight;
    private FragmentScanQrcodeBinding layout;
    private String qrCodeTipText;
    /**
     * Starts true so the first onResume asks for camera permission; it is cleared before asking,
     * and only an EventMessage.setCanRequestPermission event or the setter turns it back on.
     */
    private boolean canRequestPermission = true;

    public static final String INTENT_KEY_SCAN_TYPE = "scanType";
    private boolean isDark;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Only the grant callback is handled; after a denial the camera stays off, because onResume
     * starts it only when the permission is held.
     */
    private void getPermissions() {
        XXPermissions.with(baseAct).permission("android.permission.CAMERA")
                .interceptor(new PermissionRationaleInterceptor("scan"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        onStart();
                    }
                });
    }

    /**
     * Two examples: "pileNo=12" contains "pileNo" and goes to the status lookup, while "a&b" opens
     * the jump page with qrCode=a%26b, since Uri.encode escapes the ampersand.
     */
    private void validateQrCode(String qrCode) {
        scanQrCode = qrCode;
        if (TextUtils.isEmpty(qrCode)) {
            ToastUtils.showShort("二维码为空，请重新扫码");
            return;
        }
        LogUtils.e("qrcode = " + qrCode);
        if (qrCode.contains("pileNo") || qrCode.contains("gunNo")) {
            mViewModel.getChargingStatus(qrCode);
        } else {
            String url = "https://h5.example/#/pages/scan/jump?qrCode=" + Uri.encode(qrCode);
            LogUtils.e("url = " + url);
            H5Activity.start(baseAct, url, null);
        }
        if (StringUtils.equals(mActivity.getClass().getSimpleName(), "com.lorderen.app.donghu.ScanActivity")) {
            mActivity.finish();
        }
    }


    /**
     * The binding and ZXingView must be set here before any lifecycle callback below uses
     * mZXingView.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        layout = getMBinding();
        mZXingView = layout.zxingview;
        // The default has to be filled in before the tip text is handed to the scan box further
        // down.
        if (TextUtils.isEmpty(qrCodeTipText)) {
            qrCodeTipText = "请扫描二维码";
        }

        layout.tvTerminalNo.setOnClickListener(v -> H5Activity.start(baseAct, "https://avrt.cloudwalk.com:10033/", null));
        // Each tap flips the torch and tints the icon with the theme color while it is on and
        // white while it is off.
        layout.ivOpenLight.setOnClickListener(v -> {
            if (!isOpenFlashlight) {
                mZXingView.openFlashlight();
                isOpenFlashlight = true;
                layout.ivOpenLight.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(baseAct, R.color.theme_color)));
            } else {
                mZXingView.closeFlashlight();
                isOpenFlashlight = false;
                layout.ivOpenLight.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(baseAct, R.color.white)));
            }
        });
        mZXingView.getScanBoxView().setTipText(qrCodeTipText);
        // Registers this fragment for the decode, brightness and camera-error callbacks below.
        mZXingView.setDelegate(this);

        // The title bar may be absent, so it is configured only when present.
        if (getTitleBar() != null){
            getTitleBar().setTitle("扫码");
            getTitleBar().getLeftView().setOnClickListener(v -> getActivity().finish());
        }

    }


    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        mZXingView.getScanBoxView().getTipText();
        this.isDark = isDark;
    }

    @Override
    public void onDestroy() {
        // Releases the scanner view before the fragment's own teardown.
        mZXingView.onDestroy();
        super.onDestroy();
    }

    /**
     * Re-enabling takes effect at the next onResume, which then asks for camera permission again.
     */
    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof EventMessage.setCanRequestPermission) {
            setCanRequestPermission(true);
        }
    }

    @Override
    public void onPause() {
        // Mirrors the check in onResume, so the camera is stopped only when it could have been
        // started.
        if (PermissionUtils.isGranted("android.permission.CAMERA")) {
            mZXingView.stopCamera();
        }
        if (isOpenFlashlight) {
            mZXingView.closeFlashlight();
            isOpenFlashlight = false;
            layout.ivOpenLight.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(baseAct, R.color.white)));
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // 仅在已有相机权限时操作相机
        if (PermissionUtils.isGranted("android.permission.CAMERA")) {
            mZXingView.startCamera();
            mZXingView.startSpotAndShowRect();
        }
        super.onResume();
        // The flag is cleared before asking, so the resume that follows the permission dialog does
        // not open the request again.
        if (canRequestPermission) {
            canRequestPermission = false;
            getPermissions();
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Vibrates first and then routes the result, so the user gets feedback even when the text
        // is empty.
        vibrate();
        validateQrCode(result);
    }



    /**
     * Vibrates for 200 ms, and only on devices that report a vibrator.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getActivity().getSystemService("vibrator");
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(200);
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showShort("打开相机出错");
    }


    /**
     * The observer is replaced on every successful request. Status "0" or "1" opens the scan
     * jump page, "2" the pending page, and "3" or "4" the end page; any other status opens
     * nothing.
     */
    @Override
    public void onRequestSuccess() {
        // 根据充电启动状态跳转对应的H5页面
        mViewModel.getChargingStatusLiveData().removeObservers(this);
        mViewModel.getChargingStatusLiveData().observe(this, chargingStatusResp -> {
           // TextUtils.equals treats a null status as matching no branch, so nothing opens.
           String status = chargingStatusResp.getChargeStartStatus();
           String orderId = chargingStatusResp.getOrderId();
           if (TextUtils.equals(status,"0") || TextUtils.equals(status,"1")) {
               // Uses scanQrCode from the most recent validateQrCode call, which is the code whose
               // status was looked up.
               String url = "https://h5.example/#/pages/scan/jump?qrCode=" + Uri.encode(scanQrCode);
               LogUtils.e("url = " + url);
               H5Activity.start(baseAct, url, null);
           } else if (TextUtils.equals(status,"2")) {
               String url = "https://h5.example/#/pages/charging/pendingCharging/index?orderId=" + orderId;
               LogUtils.e("url = " + url);
               H5Activity.start(baseAct, url, null);
           } else if (TextUtils.equals(status,"3") || TextUtils.equals(status,"4")) {
               String url = "https://h5.example/#/pages/charging/endCharging/index?orderId=" + orderId;
               LogUtils.e("url = " + url);
               H5Activity.start(baseAct, url, null);
           }
        });

    }


    public boolean isCanRequestPermission() {
        return canRequestPermission;
    }

    /**
     * Setting true makes the next onResume request camera permission again.
     */
    public void setCanRequestPermission(boolean canRequestPermission) {
        this.canRequestPermission = canRequestPermission;
    }
}
