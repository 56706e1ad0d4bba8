/*
 * Runs a camera scanning screen that asks for camera permission, decodes codes from live frames or
 * from one picked gallery image, and hands back the decoded text. A caller launches it through
 * start with a business code and tip text; initView reads them, sets up the scan box, registers
 * this activity as the ZXingView delegate and requests camera permission, while onStart and onStop
 * restart and stop the camera once permission is held. On success, a positive scan type posts an
 * EventBus message, otherwise a ResultJson is set as the activity result, and the screen finishes.
 * The brightness callback and the light button share isDark and isOpenFlashlight to decide when
 * the flashlight button is shown.
 */
package com.lorderen.app.donghu.widget.qrcode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.PermissionUtils
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityScanQrcodeBinding
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.ext.showDialogXMessage
import com.lorderen.app.donghu.h5.jsapi.utils.ResultJson
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.setOnClick
import com.lorderen.trackbase.picture.ImageCompressEngine
import com.lorderen.trackbase.picture.ImageLoaderEngine
import com.lorderen.trackbase.permission.PermissionRationaleInterceptor
import com.lorderen.trackbase.toast.ToastUtils2
import com.blankj.utilcode.util.VibrateUtils
import org.greenrobot.eventbus.EventBus
import com.hjq.bar.TitleBar
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * <pre>
 *     desc  : 扫码页面
 * </pre>
 */
class ScanQrCodeActivity : BaseActivity<BaseViewModel, ActivityScanQrcodeBinding>(),
    QRCodeView.Delegate {

    /** 业务码 */
    private var scanType: Int = -1
    /** 扫码提示文字 */
    private var qrCodeTipText: String? = ""
    /** 是否打开闪光灯 */
    private var isOpenFlashlight = false
    /** 是否是黑暗环境 */
    private var isDark = false

    /**
     * The intent keys here are shared by start, initView and whoever reads the result; the
     * permission callbacks are static, so they take the activity as a parameter.
     */
    companion object {

        /** 业务码 */
        const val INTENT_KEY_SCAN_TYPE = "scanType"
        /** 扫码提示文字 */
        const val INTENT_KEY_QRCODE_TIP_TEXT = "qrCodeTipText"
        /** 二维码扫码结果 */
        const val INTENT_KEY_SCAN_RESULT = "scanResult"


        /**
         * 启动
         * @param type Int  业务码
         * @param qrCodeTipText String  扫码提示文字
         * @param callback BaseActivity.ActivityResultCallback?  回调
         */
        @JvmStatic
        fun start(
            context: BaseActivity<*, *>, type: Int = -1,
            qrCodeTipText: String = "将二维码/条码放入框内，即可自动扫描",
            callback: BaseActivity.ActivityResultCallback?,
        ) {
            // initView reads both extras back under these same keys.
            val intent = Intent(context, ScanQrCodeActivity::class.java).apply {
                putExtra(INTENT_KEY_SCAN_TYPE, type)
                putExtra(INTENT_KEY_QRCODE_TIP_TEXT, qrCodeTipText)
            }
            // With the default type of -1, onScanQRCodeSuccess takes its setResult branch, so the
            // scan comes back as the activity result rather than as an EventBus event.
            context.startActivityForResult(intent, callback)
        }


        /**
         * 相机权限申请回调
         */
        private fun onCameraPermissionResult(
            activity: ScanQrCodeActivity,
            permissions: List<String>,
            allGranted: Boolean,
        ) {
            // When granted, the camera opens and scanning starts, the same pair of calls as
            // onStart; when denied, the dialog's cancel action finishes the screen, while its open
            // action leaves it running so onStart can recheck permission on return from settings.
            if (allGranted) {
                activity.mBinding.ZXingView.startCamera()
                activity.mBinding.ZXingView.startSpotAndShowRect()
            } else {
                activity.showDialogXMessage(
                    activity.getString(R.string.tip),
                    activity.getString(R.string.permission_open_camera),
                    activity.getString(R.string.open),
                    { PermissionUtils.launchAppDetailsSettings() },
                    "取消",
                    { activity.finish() }
                )
            }
        }

        /**
         * 文件权限申请回调
         */
        private fun onStoragePermissionResult(
            activity: ScanQrCodeActivity,
            permissions: List<String>,
            allGranted: Boolean,
        ) {
            // If either storage permission is denied, nothing is shown and the screen stays as it
            // was.
            if (allGranted) {
                PictureSelector.create(activity.context)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(ImageLoaderEngine.create())
                    .setCompressEngine(ImageCompressEngine.create())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            // Single selection mode means the list holds the one picked image; its
                            // compressed file is decoded by the same ZXingView, so a hit arrives
                            // through this activity's delegate callbacks.
                            activity.mBinding.ZXingView.decodeQRCode(result[0].compressPath)
                        }

                        // Cancelling the picker leaves the scanner screen unchanged.
                        override fun onCancel() {
                        }
                    })
            }
        }

    }

    override fun showTitleBar(): Boolean {
        return false
    }

    /**
     * Without extras, scanType stays -1, and a null or empty tip falls back to the same default
     * text that start uses.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //获取业务码
        scanType = getInt(INTENT_KEY_SCAN_TYPE, -1)
        //动态提示文字
        qrCodeTipText = getString(INTENT_KEY_QRCODE_TIP_TEXT)
        //提示文字为空，则设置默认提示文字
        if (TextUtils.isEmpty(qrCodeTipText)) {
            qrCodeTipText = "将二维码/条码放入框内，即可自动扫描"
        }
        setLeftTitle("扫码")
        setRightTitle("相册")
        mBinding.ZXingView.scanBoxView.setTipText(qrCodeTipText)
        mBinding.ZXingView.setDelegate(this)
        // On first launch this permission request is what starts the camera, since onStart only
        // starts it when permission is already granted.
        startCamera()
    }

    /**
     * 启动相机
     */
    private fun startCamera() {
        // The interceptor runs before the system dialog, and the result goes to the companion
        // callback with this activity.
        XXPermissions.with(this@ScanQrCodeActivity)
            .permission(Permission.CAMERA)
            .interceptor(PermissionRationaleInterceptor())
            .request { permissions, allGranted ->
                onCameraPermissionResult(this, permissions, allGranted)
            }
    }

    /**
     * 环境亮度改变回调
     * @param isDark Boolean
     */
    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        // The brightness hint is appended to the current tip. For example, with tip "A" a dark
        // callback gives "A" plus the hint, and a bright callback cuts it at the hint's index back
        // to "A".
        val tipText: String = mBinding.ZXingView.scanBoxView.tipText
        val ambientBrightnessTip: String = "\n环境过暗，请打开闪光灯"
        // isDark is stored even when the text does not change, because the light button reads it
        // when deciding whether to hide itself.
        this.isDark = isDark
        if (isDark) {
            // The contains check keeps repeated dark callbacks from appending the hint twice.
            if (!tipText.contains(ambientBrightnessTip)) {
                mBinding.ZXingView.scanBoxView.setTipText(tipText + ambientBrightnessTip)
                mBinding.openLight.visibility = View.VISIBLE
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                val index: Int = tipText.indexOf(ambientBrightnessTip)
                mBinding.ZXingView.scanBoxView.setTipText(tipText.substring(0, index))
                // The button stays visible while the flashlight is on, so the user can still turn
                // it off.
                if (!isOpenFlashlight) {
                    mBinding.openLight.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Read and write storage are requested together, and the picker opens only when both are
     * granted.
     */
    override fun onRightClick(titleBar: TitleBar) {
        //存储权限申请
        XXPermissions.with(this)
            .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
            .interceptor(PermissionRationaleInterceptor())
            .request { permissions, allGranted ->
                onStoragePermissionResult(this, permissions, allGranted)
            }
    }

    /**
     * 二维码扫描成功回调
     * @param result String?
     */
    override fun onScanQRCodeSuccess(result: String?) {
        // 扫码成功后震动一下手机
        VibrateUtils.vibrate(200)
        // Zero and negative scan types both mean no business code.
        if (scanType > 0) {
            EventBus.getDefault().post(
                EventMessage.ScanQrCode(scanType, result)
            )
        } else {
            val jsonObject = JSONObject()
            // A null or empty scan becomes "", so the result field is always a string.
            jsonObject["result"] = if (TextUtils.isEmpty(result)) "" else result
            val jsResultBean = ResultJson(9999, "获取成功", jsonObject.toString())
            val intent = Intent().putExtra(INTENT_KEY_SCAN_RESULT, jsResultBean)
            setResult(Activity.RESULT_OK, intent)
        }
        // Both branches finish the screen; in the EventBus branch no result is set, so the caller
        // gets the activity's default canceled result.
        finish()
    }

    /**
     * 相机打开错误回调
     */
    override fun onScanQRCodeOpenCameraError() {
        // Only a toast is shown; the screen stays open.
        ToastUtils2.show("打开相机错误")
    }

    /**
     * 生命周期方法
     */
    override fun onStart() {
        super.onStart()
        // The permission check keeps onStart from opening the camera before access is granted.
        if (XXPermissions.isGranted(this, Permission.CAMERA)) {
            mBinding.ZXingView.startCamera()
            mBinding.ZXingView.startSpotAndShowRect()
        }
    }

    override fun onStop() {
        // The camera is stopped before super.onStop, and only when it could have been started.
        if (XXPermissions.isGranted(this, Permission.CAMERA)) {
            mBinding.ZXingView.stopCamera()
        }
        super.onStop()
    }


    override fun onBindViewClick() {
        setOnClick(mBinding.openLight) {
            if (it == mBinding.openLight) {
                // The flashlight is toggled and the icon tracks isOpenFlashlight.
                if (!isOpenFlashlight) {
                    mBinding.ZXingView.openFlashlight()
                    isOpenFlashlight = true
                    mBinding.openLight.setImageResource(R.mipmap.ic_baseline_highlight_open)
                } else {
                    mBinding.ZXingView.closeFlashlight()
                    isOpenFlashlight = false
                    mBinding.openLight.setImageResource(R.mipmap.ic_baseline_highlight_close)
                    // On turning the light off, the button hides unless the scene is still dark,
                    // which mirrors the check in the brightness callback.
                    if (!isDark) {
                        mBinding.openLight.visibility = View.GONE
                    }
                }
            }
        }
    }


}
