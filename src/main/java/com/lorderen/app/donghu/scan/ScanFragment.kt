/*
 * Hosts a camera scanning view inside the binding's rim container and sends each decoded code
 * either to a charging-status request or straight to an H5 page. Each resume asks for camera
 * permission, and a grant makes initScan build a fresh RemoteView with a centred square box.
 * onPause turns the light off and destroys that view, so the next resume builds it again. A
 * decoded result reaches validateQrCode, which stores it in scanQrCode and pauses scanning. Codes
 * naming a pile or gun go through the view model, whose LiveData observer picks the page; a failed
 * request resumes scanning.
 */
package com.lorderen.app.donghu.scan

import android.Manifest
import android.content.res.ColorStateList
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseTitleBarFragment
import com.lorderen.app.donghu.databinding.FragmentDefinedBinding
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.ext.showMessage
import com.lorderen.app.donghu.h5.H5Activity
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.lorderen.trackbase.permission.PermissionRationaleInterceptor
import com.lorderen.trackbase.state.LoadStatusEntity
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.huawei.hms.hmsscankit.RemoteView

class ScanFragment : BaseTitleBarFragment<ScanQrCodeViewModel, FragmentDefinedBinding>() {

    companion object {
        fun newInstance() : ScanFragment {
            return ScanFragment()
        }
    }

    /**
     * 屏幕宽度
     */
    var mScreenWidth = 0

    /**
     * 屏幕高度
     */
    var mScreenHeight = 0

    /**
     * 扫描识别区域边长，240dp
     */
    val SCAN_FRAME_SIZE = 240

    /**
     * 闪光灯开关支持图标
     */
    private val img = intArrayOf(R.drawable.flashlight_on, R.drawable.flashlight_off)

    private val TAG = "DefinedActivity"

    /**
     * 读取结果数据
     */
    val SCAN_RESULT = "scanResult"

    /**
     * 请求 RequestCode
     */
    val REQUEST_CODE_PHOTO = 0X1113

    private var frameLayout: FrameLayout? = null // 自定义布局的容器

    private var flushBtn: ImageView? = null // 闪光灯开关按钮

    // 实时数取帧布局
    private var remoteView: RemoteView? = null


    // 是否可以请求相机权限
    @get:JvmName("isCanRequestPermission")
    var canRequestPermission = true

    private var scanQrCode: String? = null

    /**
     * Starts the view only on a full grant, calling onStart, onResume and resumeContinuouslyScan
     * in that order, because initScan itself only calls onCreate. A partial grant shows a dialog
     * that opens the app settings; its cancel action does nothing.
     */
    fun getPermissions() {
        XXPermissions.with(baseAct).permission(Manifest.permission.CAMERA)
            .interceptor(PermissionRationaleInterceptor("scan"))
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        //Permission Granted
                        initScan()
                        remoteView?.onStart()
                        remoteView?.onResume()
                        remoteView?.resumeContinuouslyScan()
                    } else {
                        this@ScanFragment.showMessage(getString(R.string.tip), getString(R.string.permission_open_camera), getString(R.string.open), {
                            PermissionUtils.launchAppDetailsSettings()
                        }, getString(R.string.cancel), {

                        })
                    }
                }

            })
    }

    /**
     * validateQrCode paused scanning before the request, so scanning is resumed here to let the
     * user scan again.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        remoteView!!.resumeContinuouslyScan()
    }

    /**
     * Status "0" or "1" opens the jump page with the stored code URL-encoded. Status "2" opens the
     * pending-charging page and "3" or "4" the end-charging page, both keyed by orderId. Any other
     * status opens nothing, and scanning stays paused.
     */
    override fun onRequestSuccess() {
        // 观察后台返回的充电状态
        mViewModel.chargingStatusLiveData.observe(this) {
            val chargeStartStatus = it.chargeStartStatus
            val orderId = it.orderId
            if (TextUtils.equals(chargeStartStatus, "0") || TextUtils.equals(chargeStartStatus, "1")) {
                // Reads the field set by validateQrCode, not a value carried by the response.
                val url = "https://h5.charging.example/#/pages/scan/jump?qrCode=${Uri.encode(scanQrCode)}"
                LogUtils.e("url = $url")
                H5Activity.start(baseAct, url, null)
            } else if (TextUtils.equals(chargeStartStatus, "2")) {
                val url = "https://h5.charging.example/#/pages/charging/pendingCharging/index?orderId=$orderId"
                LogUtils.e("url = $url")
                H5Activity.start(baseAct, url, null)
            } else if (TextUtils.equals(chargeStartStatus, "3") || TextUtils.equals(chargeStartStatus, "4")) {
                val url = "https://h5.charging.example/#/pages/charging/endCharging/index?orderId=$orderId"
                LogUtils.e("url = $url")
                H5Activity.start(baseAct, url, null)
            }
        }
    }

    override fun onEvent(data: Any?) {
        super.onEvent(data)
        // Lets the next onResume make a fresh permission request.
        if (data is EventMessage.setCanRequestPermission) {
            canRequestPermission = true
        }
    }

    /**
     * 获取屏幕宽度和高度，单位为px，并初始化扫码视图
     */
    fun initScan() {
        val density = resources.displayMetrics.density
        mScreenWidth = resources.displayMetrics.widthPixels
        mScreenHeight = resources.displayMetrics.heightPixels

        //将扫描框大小从dp转换为px
        val scanFrameSize = (SCAN_FRAME_SIZE * density).toInt()

        //设置扫描框，位于屏幕中心，呈正方形
        val rect: Rect = Rect()
        rect.left = mScreenWidth / 2 - scanFrameSize / 2
        rect.right = mScreenWidth / 2 + scanFrameSize / 2
        rect.top = mScreenHeight / 2 - scanFrameSize / 2
        rect.bottom = mScreenHeight / 2 + scanFrameSize / 2

        // 初始化RemoteView; one destroyed at pause leaves the layout first
        remoteView?.let { frameLayout?.removeView(it) }
        // Each call replaces the field with a new view, so the old one is unreachable once removed
        // from the layout.
        remoteView = RemoteView.Builder().setContext(activity).setBoundingBox(rect).setFormat(8191).build()

        flushBtn = mBinding.flushBtn

        // 设置闪光灯可见回调，可见时显示闪光灯开关按钮
        remoteView!!.setOnLightVisibleCallback(RemoteView.OnLightVisibleCallBack { isVisible ->
            if (isVisible) {
                // Only shows the button; this callback never hides it again.
                flushBtn!!.visibility = View.VISIBLE
            }
        })

        // 设置返回指定结果
        remoteView!!.setOnResultCallback(RemoteView.OnResultCallback { result ->
            if (result != null && result.size > 0 && result[0] != null && !TextUtils.isEmpty(result[0].originalValue)) {
                // 获取解析的二维码字符串
                val scanQrCode = result[0].showResult
                // Only the first result is used, and only when its originalValue is non-empty;
                // showResult is the string that is checked.
                validateQrCode(scanQrCode)
            }
        })

        remoteView?.setBackgroundColor(ColorUtils.getColor(R.color.color_black_40))
        // Only creation happens here; getPermissions starts and resumes the view after initScan
        // returns.
        remoteView!!.onCreate(Bundle())

        // 将该view添加到布局中
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // frameLayout is set in initView, which must run before this line.
        frameLayout!!.addView(remoteView, params) //绑定视图

        // 增加闪光灯开关按钮事件
        setFlashOperation()
    }

    /**
     * 设置闪光灯开关按钮的点击事件
     */
    private fun setFlashOperation() {
        mBinding.ivOpenLight.setOnClickListener {
            // Both branches toggle the light. A lit light turns off with a white tint, and an
            // unlit one turns on with the theme tint.
            if (remoteView!!.lightStatus) {
                // 关闭闪光灯
                remoteView!!.switchLight()
                mBinding.ivOpenLight.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(baseAct, R.color.white)) // 修改颜色
            } else {
                // 打开闪光灯
                remoteView!!.switchLight()
                mBinding.ivOpenLight.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(baseAct, R.color.theme_color)) // 修改颜色
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume uses up the flag and requests permission. Later resumes request again
        // only if a view was built before. After a denial nothing happens until the event resets
        // the flag.
        if (canRequestPermission) {
            canRequestPermission = false
            getPermissions()
        } else if (remoteView != null) {
            // Back on the tab, e.g. from the page a scan opened: the view destroyed at pause is
            // built again, and scanning goes on.
            getPermissions()
        }
    }

    override fun onPause() {
        // Turns the light off and resets the tint before the view goes away, so the button matches
        // a light that starts off after the rebuild.
        if (remoteView?.lightStatus == true) {
            remoteView?.switchLight()
            mBinding.ivOpenLight.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(baseAct, R.color.white)) // 修改颜色
        }
        remoteView?.onPause()
        remoteView?.onStop()
        // The view is destroyed on every pause, so the next resume rebuilds it through
        // initScan.
        remoteView?.onDestroy()
        super.onPause()
    }

    /**
     * Must run before initScan, which adds the scanning view to this container.
     */
    override fun initView(savedInstanceState: Bundle?) {
        frameLayout = mBinding.rim
    }

    private fun validateQrCode(scanQrCode: String) {
        this.scanQrCode = scanQrCode
        // Pausing first stops later callbacks from overwriting the stored code while a request or
        // page is pending.
        remoteView!!.pauseContinuouslyScan()

        if (TextUtils.isEmpty(scanQrCode)) {
            // Scanning stays paused here until a later resume rebuilds the view.
            ToastUtils.showShort("二维码为空，请重新扫码")
            return
        }

        // 判断二维码中是否包含pileNo||gunNo字段
        if (scanQrCode.contains("pileNo") || scanQrCode.contains("gunNo")) {
            mViewModel.getChargingStatus(scanQrCode)
        } else {
            val url = "https://h5.charging.example/#/pages/scan/jump?qrCode=${Uri.encode(scanQrCode)}"
            LogUtils.e("url = $url")
            H5Activity.start(baseAct, url, null)
        }

        if (StringUtils.equals(mActivity.javaClass.simpleName, "com.lorderen.app.donghu.ScanActivity")) {
            mActivity.finish()
        }
    }

}
