/*
 * Drives the in-app update flow by showing a version dialog, then downloading and installing an
 * APK through XUpdate. The dialog displays the version and notes and passes each button tap to a
 * caller-supplied UpdateListener. downloadApk runs a foreground download into
 * AppConfig.downloadDir() behind a progress dialog. checkAndUpdate first checks
 * InstallPermissionHelper, then either asks the user to open settings or starts a background
 * download that reports only through toasts. Both download listeners install the finished APK
 * themselves and return false from onCompleted.
 */
package com.lorderen.trackbase.link

import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.lorderen.app.donghu.R
import com.xuexiang.xupdate.listener.OnFileDownloadListener
import com.lorderen.trackbase.toast.ToastUtils2
import com.blankj.utilcode.util.AppUtils
import com.xuexiang.xupdate.XUpdate
import com.lorderen.trackbase.config3.AppConfig
import com.blankj.utilcode.util.ColorUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.xuexiang.xupdate.entity.UpdateEntity
import java.io.File

object AppUpdateUtils {
    /**
     * Starts the download at once with background support enabled, and BackgroundDownloadListener
     * handles every callback.
     */
    fun updateInBackground(activity: Activity, entity: UpdateEntity) {
        XUpdate.newBuild(activity).supportBackgroundUpdate(true).build()
            .startDownload(entity, BackgroundDownloadListener(activity))
    }

    /**
     * The prompt cannot be cancelled, so the user must choose: "是" goes to
     * onInstallPromptConfirmed, while "否" has no listener and only closes the dialog.
     */
    fun showInstallPrompt(activity: Activity) {
        AlertDialog.Builder(activity)
            .setCancelable(false)
            .setMessage("更新包下载需要通知权限以便显示下载进度，是否前去打开？")
            .setPositiveButton("是") { di, i -> onInstallPromptConfirmed(activity, di, i) }
            .setNegativeButton("否", null)
            .show()
    }

    /**
     * Opens the settings page through InstallPermissionHelper; the AlertDialog dismisses itself
     * after a positive-button click, so nothing here closes it.
     */
    fun onInstallPromptConfirmed(activity: Activity, di: DialogInterface, i: Int) {
        InstallPermissionHelper.openSettings(activity)
    }

    /**
     * Back presses and outside taps cannot close the dialog, and the download button does not
     * dismiss it either, so closing it on download is up to the listener. The forced flag reaches
     * only onCancelled and does not change how the dialog behaves.
     */
    fun showUpdateDialog(
        activity: Activity?,
        forced: Boolean,
        version: String,
        content: String?,
        url: String?,
        updateListener: UpdateListener
    ) {
        CustomDialog.build()
            .setCustomView(
                UpdateDialogBinder(
                    version,
                    content,
                    updateListener,
                    url,
                    forced
                )
            )
            .setMaskColor(ColorUtils.getColor(R.color.dialog_mask))
            .setCancelable(false)
            .show(activity)
    }

    /**
     * The permission check runs first; when it fails, the user only sees the prompt and no
     * download is started.
     */
    fun checkAndUpdate(activity: Activity, updateEntity: UpdateEntity) {
        // 先检查后台下载权限, 如果有通知权限正常下载更新包
        if (!InstallPermissionHelper.isGranted(activity)) {
            showInstallPrompt(activity)
            return
        }
        updateInBackground(activity, updateEntity)
    }

    /**
     * The url is handed to XUpdate unchecked, including when it is null, and the APK is cached in
     * AppConfig.downloadDir().
     */
    fun downloadApk(activity: Activity, url: String?) {
        XUpdate.newBuild(activity)
            .apkCacheDir(AppConfig.downloadDir())
            .build()
            .download(url, ForegroundDownloadListener(activity))
    }

    /**
     * Both callbacks receive the dialog, so the implementer decides when to close it after a
     * download request; onCancelled arrives after the dialog has already been dismissed.
     */
    interface UpdateListener {
        fun onDownloadRequested(dialog: CustomDialog, url: String?)
        fun onCancelled(dialog: CustomDialog, forced: Boolean)
    }

    private class UpdateDialogBinder constructor(
        val version: String?,
        val content: String?,
        val updateListener: UpdateListener,
        val url: String?,
        val forced: Boolean
    ) : OnBindView<CustomDialog>(R.layout.view_update_app_dialog) {
        override fun onBind(dialog: CustomDialog, v: View) {
            val tvVer = v.findViewById<TextView>(R.id.tv_ver)
            val tvContent = v.findViewById<TextView>(R.id.tv_content)
            val button = v.findViewById<Button>(R.id.btn_ok)
            val cancelButton = v.findViewById<TextView>(R.id.btn_cancel)
            tvVer.text = version
            tvContent.text = content
            button.setOnClickListener {
                updateListener.onDownloadRequested(dialog, url)
            }
            cancelButton.setOnClickListener {
                dialog.dismiss()
                // Dismissal happens before the callback, so the listener sees a closed dialog
                // together with the forced flag.
                updateListener.onCancelled(dialog, forced)
            }
        }
    }

    /**
     * Shows a non-cancelable progress dialog for the whole download and closes it on both
     * completion and error.
     */
    private class ForegroundDownloadListener constructor(private val activity: Activity) : OnFileDownloadListener {
        override fun onStart() {
            ProgressHelper.showDialog(activity, "下载进度", false)
        }

        /**
         * The progress value is a fraction: 0.425 × 100 = 42.5, which Math.round turns into 43.
         */
        override fun onProgress(progress: Float, total: Long) =
            ProgressHelper.setProgressValue(Math.round(progress * 100))

        override fun onCompleted(apk: File): Boolean {
            // The progress dialog is closed before installApp, so it is not left covering the
            // installer.
            ProgressHelper.dismissDialog()
            AppUtils.installApp(apk)
            return false
        }

        /**
         * A failure only closes the progress dialog; the user gets no message.
         */
        override fun onError(throwable: Throwable) {
            ProgressHelper.dismissDialog()
        }
    }

    private class BackgroundDownloadListener internal constructor(private val activity: Activity) : OnFileDownloadListener {
        override fun onStart() {
            ToastUtils2.show("后台正在下载中")
        }

        override fun onProgress(progress: Float, total: Long) {
        }

        /**
         * A null apk skips the install, but the toast and the notification cancel still run.
         */
        override fun onCompleted(apk: File?): Boolean {
            ToastUtils2.show("下载完成，正在准备安装")
            apk?.let {
                AppUtils.installApp(it)
            }
            val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Removes notification id 1000 once the download finishes.
            manager.cancel(1000)
            return false
        }

        override fun onError(throwable: Throwable?) {}
    }
}
