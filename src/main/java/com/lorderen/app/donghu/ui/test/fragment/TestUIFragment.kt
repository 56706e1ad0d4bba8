/*
 * Builds a test screen whose rows are buttons that each open a demo, such as activities, QR
 * scanning, picture picking or dialogs. initView shows a loading state and builds the adapter over
 * the shared list mTestListData. After 800 ms it fills that list with name/code maps and passes it
 * to the adapter. A row's click reads its map's code, and a when block picks the action. Picture
 * picking runs from a bottom dialog through a permission request into launchCamera or
 * launchGallery. Event-style scan results return through onEvent.
 */
package com.lorderen.app.donghu.ui.test.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.webkit.URLUtil
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseFragment
import com.lorderen.app.donghu.databinding.FragmentAppTestBinding
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.ext.showDialogXBottom
import com.lorderen.app.donghu.ext.showMessage
import com.lorderen.app.donghu.h5.H5Activity
import com.lorderen.app.donghu.ui.test.TestQrCodeActivity
import com.lorderen.app.donghu.ui.test.TestTextViewBarActivity
import com.lorderen.app.donghu.ui.test.TestToastActivity
import com.lorderen.app.donghu.ui.test.TestViewStyleActivity
import com.lorderen.app.donghu.widget.dialog.SingletonPopup
import com.lorderen.app.donghu.widget.qrcode.ScanQrCodeActivity
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.toast
import com.lorderen.trackbase.picture.ImageCompressEngine
import com.lorderen.trackbase.picture.ImageCropEngine
import com.lorderen.trackbase.picture.ImageLoaderEngine
import com.lorderen.trackbase.permission.PermissionRationaleInterceptor
import com.lorderen.trackbase.toast.ToastUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig

/**
 * 测试功能列表页面
 *
 * */
class TestUIFragment : BaseFragment<BaseViewModel, FragmentAppTestBinding>() {
    // 列表数据
    private val mTestListData = arrayListOf<HashMap<Any, Any>>()
    /**
     * Nullable because it is only built in initAdapter; the delayed fill in initView relies on it
     * being set by the time that block runs.
     */
    private var mAdapter: BaseQuickAdapter<HashMap<Any, Any>, BaseViewHolder>? = null

    /**
     * Each row is a map holding "name", the button label, and "code", the Int the click handler
     * switches on. A code with no matching branch in convert gives a button that does nothing.
     */
    private fun addItem(name: String, type: Int) {
        val item = HashMap<Any, Any>()
        item["name"] = name
        item["code"] = type
        mTestListData.add(item)
    }

    private fun initAdapter() {
        mAdapter = object : BaseQuickAdapter<HashMap<Any, Any>, BaseViewHolder>(
            R.layout.item_app_test, mTestListData
        ) {
            // Binds one row: the map's name becomes the button label, and the listener captures
            // this item so its code is read when the button is clicked.
            override fun convert(holder: BaseViewHolder, item: HashMap<Any, Any>) {
                val btnTestItem = holder.getView<Button>(R.id.btnTestItem)
                btnTestItem.text = item["name"] as String?
                btnTestItem.setOnClickListener {
                    // The cast relies on addItem having stored an Int; codes not listed below fall
                    // through without any action.
                    when (item["code"] as Int) {
                        1000 -> {
                            ActivityUtils.startActivity(TestViewStyleActivity::class.java)
                        }

                        1001 -> {
                            ActivityUtils.startActivity(TestToastActivity::class.java)
                        }

                        1002 -> {
                            // Starts the scanner with ScanResultCallback, so the scan result comes
                            // back through the activity-result path instead of as an event.
                            ScanQrCodeActivity.start(baseAct, -1, "", ScanResultCallback())
                        }

                        1003 -> {
                            val intent = Intent(activity, ScanQrCodeActivity::class.java)
                            // Started without a callback; with scanType 1 the scanned text is
                            // expected back as an EventMessage.ScanQrCode, which onEvent handles.
                            intent.putExtra("scanType", 1)
                            ActivityUtils.startActivity(intent)
                        }

                        1004 -> {
                            val intent = Intent(activity, ScanQrCodeActivity::class.java)
                            intent.putExtra("scanType", 2)
                            ActivityUtils.startActivity(intent)
                        }

                        1005 -> {
                            selectPicture()
                        }

                        1006 -> {
                            ActivityUtils.startActivity(SingletonPopup::class.java)
                            ActivityUtils.startActivity(SingletonPopup::class.java)
                        }

                        1007 -> {
                            this@TestUIFragment.showMessage(
                                "展示弹窗成功",
                                "提示",
                                confirmText = "确定",
                                confirmClick = {
                                ToastUtils2.show("ok")
                            }, cancelText = "取消", cancelClick = {
                                ToastUtils2.show("cancel")
                            })
                        }

                        1008 -> {
                            // Bottom list dialog; tapping a row toasts that row's text, read back
                            // from the dialog's adapter by position.
                            this@TestUIFragment.showDialogXBottom(
                                listOf(
                                    "设为默认支付方式", "A公司 (当前绑定)", "切换为B公司", "关闭企业支付方式"
                                ),
                                itemClick = { adapter, view, position ->
                                    adapter.getItem(position).toast()
                                }, false)
                        }

                        1009 -> {
                            ActivityUtils.startActivity(TestTextViewBarActivity::class.java)
                        }

                        1010 -> {
                            ActivityUtils.startActivity(TestQrCodeActivity::class.java)
                        }

                    }
                }
            }
        }

        mBinding.rvTest.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mBinding.rvTest.adapter = mAdapter
    }

    /**
     * 选择图片
     */
    private fun selectPicture() {
        showDialogXBottom(
            listOf(
                getString(R.string.take_photo), getString(R.string.album)
            ),
            itemClick = { _, _, position ->
                when (position) {
                    // Position 0 is the photo option: it requests the camera permission, letting
                    // the interceptor show a rationale first, and passes the outcome to
                    // launchCamera.
                    0 -> {
                        XXPermissions.with(this).permission(Manifest.permission.CAMERA)
                            .interceptor(PermissionRationaleInterceptor()).request { permissions, allGranted ->
                                launchCamera(permissions, allGranted)
                            }
                    }
                    // Position 1 is the album option, which needs both storage permissions before
                    // launchGallery receives the outcome.
                    1 -> {
                        XXPermissions.with(this).permission(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).interceptor(PermissionRationaleInterceptor()).request { permissions, allGranted ->
                            launchGallery(permissions, allGranted)
                        }
                    }
                }
            })
    }

    /**
     * 打开相机选择图片
     */
    fun launchCamera(permissions: MutableList<String>, allGranted: Boolean) {
        // Acts only when every requested permission was granted; otherwise nothing happens.
        if (allGranted) {
            // Opens the camera for an image, compresses and crops the shot, and hands it to
            // CameraResultCallback, which toasts the cropped path.
            PictureSelector.create(activity).openCamera(SelectMimeType.ofImage())
                .setCompressEngine(ImageCompressEngine.create())
                .setCropEngine(ImageCropEngine.create())
                .forResult(CameraResultCallback())
        }
    }

    /**
     * 打开相册选择图片
     */
    fun launchGallery(permissions: MutableList<String>, allGranted: Boolean) {
        // Same grant check as launchCamera; the gallery also sets an image loader and single
        // selection, so GalleryResultCallback reads only the first item.
        if (allGranted) {
            // 进入相册
            PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageLoaderEngine.create()).setCompressEngine(ImageCompressEngine.create())
                .setCropEngine(ImageCropEngine.create())
                .setSelectionMode(SelectModeConfig.SINGLE).forResult(GalleryResultCallback())
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The page stays in the loading state until the delayed block below fills the list and
        // switches it to the success state.
        showLoadingUi()
        // 模拟加载数据
        ThreadUtils.runOnUiThreadDelayed({
            // The order of these calls is the on-screen order, and each code must have a branch in
            // convert.
            addItem("Style", 1000)
            addItem("Toast", 1001)
            addItem("扫一扫(JSAPI方式)", 1002)
            addItem("扫一扫(Event方式)", 1003)
            addItem("选取图片", 1005)
            addItem("Token失效全局弹窗", 1006)
            addItem("通用提示弹窗", 1007)
            addItem("底部列表弹窗", 1008)
            addItem("通用入口页", 1009)
            addItem("测试乘车码生成", 1010)

            // Runs 800 ms after initView on the main thread, so the initAdapter call that follows
            // the scheduling has already set mAdapter.
            mAdapter!!.setList(mTestListData)
            // 显示成功页面
            showSuccessUi()
        }, 800)

        // Builds the adapter over the still-empty mTestListData, so the list view is attached
        // while the loading state shows.
        initAdapter()
    }

    /**
     * Receives events delivered to this fragment; only scan results with scanType 1, the type set
     * by the Event-style scan button, are acted on.
     */
    override fun onEvent(any: Any?) {
        if (any is EventMessage.ScanQrCode) {
            if (any.scanType == 1) {
                any.qrCodeContent?.let {
                    ToastUtils2.show(it)
                }

                // After any content is toasted, an http or https result also opens in H5Activity;
                // null content fails isNetworkUrl, so no page opens.
                if (URLUtil.isNetworkUrl(any.qrCodeContent)) {
                    H5Activity.launch(mActivity, any.qrCodeContent)
                }

            }
        }
    }
}
