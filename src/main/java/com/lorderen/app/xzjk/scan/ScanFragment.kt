/*
 * Embeds a camera code scanner in this fragment, limited to a square box centred on the screen,
 * and opens a web page for the first code it reads. initView builds the RemoteView, wires its
 * light and result callbacks, and adds it to the bound container. The lifecycle callbacks then
 * forward to the scanner. The first onResume asks for camera permission and resumes scanning only
 * once it is granted; later resumes restart scanning directly. An accepted result pauses
 * continuous scanning before the page opens, so a later onResume starts it again.
 */
package com.lorderen.app.xzjk.scan

import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.lorderen.app.xzjk.R
import com.lorderen.app.xzjk.base.BaseTitleBarFragment
import com.lorderen.app.xzjk.databinding.FragmentDefinedBinding
import com.lorderen.app.xzjk.h5.H5Activity
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.huawei.hms.hmsscankit.RemoteView

class ScanFragment : BaseTitleBarFragment<BaseViewModel, FragmentDefinedBinding>() {

    private var frameLayout: FrameLayout? = null
    var mScreenWidth = 0
    var mScreenHeight = 0
    /**
     * Side of the scan box in dp. initView multiplies it by screen density, so a density of 3
     * gives 720 px.
     */
    val SCAN_FRAME_SIZE = 240
    private var remoteView: RemoteView? = null
    private var flushBtn: ImageView? = null
    private val img =
        intArrayOf(R.drawable.flashlight_on, R.drawable.flashlight_off)
    private val TAG = "DefinedActivity"
    val SCAN_RESULT = "scanResult"
    val REQUEST_CODE_PHOTO = 0X1113
    /**
     * Starts true; the first onResume sets it to false, so the permission request runs at most
     * once per fragment instance.
     */
    @get:JvmName("isCanRequestPermission")
    var canRequestPermission = true

    companion object {
        fun create(): ScanFragment {
            return ScanFragment()
        }
    }

    /**
     * Pauses continuous scanning before starting H5Activity with the text; onResume resumes
     * scanning when the fragment is shown again.
     */
    private fun validateQrCode(str: String) {
        remoteView!!.pauseContinuouslyScan()
        H5Activity.start(context,str)
    }

    fun getPermissions() {
        // Scanning resumes only when every requested permission (here just CAMERA) is granted. No
        // denial handler is set, so on denial the scanner stays as it was.
        XXPermissions.with(baseAct).permission(Permission.CAMERA).request(object : OnPermissionCallback{
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) {
                    remoteView!!.resumeContinuouslyScan()
                }
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        frameLayout = mBinding.rim
        val density = resources.displayMetrics.density
        mScreenWidth = resources.displayMetrics.widthPixels
        mScreenHeight = resources.displayMetrics.heightPixels
        // Worked example for a 1080x1920 screen at density 3: the size is 720, giving left 180,
        // right 900, top 600 and bottom 1320.
        val scanFrameSize = (SCAN_FRAME_SIZE * density).toInt()
        val rect = Rect()
        rect.left = mScreenWidth / 2 - scanFrameSize / 2
        rect.right = mScreenWidth / 2 + scanFrameSize / 2
        rect.top = mScreenHeight / 2 - scanFrameSize / 2
        rect.bottom = mScreenHeight / 2 + scanFrameSize / 2
        // Uses the activity as context and limits detection to rect.
        remoteView = RemoteView.Builder()
            .setContext(activity)
            .setBoundingBox(rect)
            .setFormat(8191)
            .build()
        flushBtn = mBinding.flushBtn
        // Only shows the flash button; no branch here hides it again.
        remoteView!!.setOnLightVisibleCallback { visible ->
            if (visible) {
                flushBtn!!.visibility = View.VISIBLE
            }
        }
        // Checks that the array is non-null and non-empty, and that its first entry has a
        // non-empty originalValue. It then passes that entry's showResult, not originalValue.
        remoteView!!.setOnResultCallback { result ->
            if (result != null && result.size > 0 && result[0] != null && !TextUtils.isEmpty(
                    result[0].originalValue
                )
            ) {
                val str = result[0].showResult
                validateQrCode(str)
            }
        }
        // Given an empty Bundle, so no saved scanner state is restored. It runs before the
        // onStart/onResume calls made in this fragment's onResume.
        remoteView!!.onCreate(Bundle())
        // 在布局上添加获取扫描视图。
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // MATCH_PARENT params make the scanner view fill the container.
        frameLayout!!.addView(remoteView, params)

        setFlashOperation()
        mBinding.tvTerminalNo.setOnClickListener {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if(null!=remoteView){
            remoteView!!.onDestroy()
        }
    }

    override fun onPause() {
        super.onPause()
        if(null!=remoteView){
            remoteView!!.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if(null!=remoteView) {
            // The scanner's onStart and onResume are both forwarded from this fragment's onResume.
            remoteView!!.onStart()
            remoteView!!.onResume()
        }
        if (canRequestPermission) {
            canRequestPermission = false
            getPermissions()
        } else if (null != remoteView) {
            remoteView!!.resumeContinuouslyScan()
        }
    }

    override fun onStop() {
        super.onStop()
        if(null!=remoteView){
            // Forwards the scanner's onPause here, the same call that onPause makes.
            remoteView!!.onPause()
        }
    }

    private fun setFlashOperation() {
        mBinding.ivOpenLight.setOnClickListener {
            // Reads lightStatus before toggling. If the light was on, the icon is tinted white; if
            // it was off, it is tinted with the theme colour.
            if (remoteView!!.lightStatus) {
                remoteView!!.switchLight()
                mBinding.ivOpenLight.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(baseAct, R.color.white))
            } else {
                remoteView!!.switchLight()
                mBinding.ivOpenLight.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(baseAct, R.color.theme_color))
            }
        }
    }
}
