/*
 * Handles the two actions of the update dialog for one VersionInfoResp. Cancelling dismisses the
 * dialog and, when the update is forced, also finishes the MainActivity. Requesting a download
 * builds an UpdateEntity from the response. It carries a DownloadEntity for the same Android URL,
 * cached in AppConfig's download directory and shown as a notification. The listener then either
 * prompts for install permission or starts the background update.
 */
package com.lorderen.app.donghu

import com.lorderen.app.donghu.model.response.VersionInfoResp
import com.lorderen.trackbase.config3.AppConfig
import com.lorderen.trackbase.link.AppUpdateUtils
import com.lorderen.trackbase.link.InstallPermissionHelper
import com.blankj.utilcode.util.ActivityUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.xuexiang.xupdate.entity.DownloadEntity
import com.xuexiang.xupdate.entity.UpdateEntity

/**
 *  更新按钮点击
 */

class UpdateDialogListener(
    private val resp: VersionInfoResp,
    private val activity: MainActivity
) : AppUpdateUtils.UpdateListener {

    override fun onCancelled(dialog: CustomDialog, flag: Boolean) {
        if (resp.isForceUpdate) {
            activity.finish()
        }
        dialog.dismiss()
    }

    override fun onDownloadRequested(dialog: CustomDialog, text: String?) {
        val updateEntity = UpdateEntity()
        updateEntity.setForce(resp.isForceUpdate)
        updateEntity.setVersionName(resp.version)
        updateEntity.setDownloadUrl(resp.androidUrl)
        updateEntity.setUpdateContent(resp.versionDesc)
        val build = DownloadEntity().apply {
            setDownloadUrl(resp.androidUrl)
            setCacheDir(AppConfig.downloadDir())
            setShowNotification(true)
        }
        updateEntity.setDownLoadEntity(build)
        // Without install permission the dialog stays open and the entity built above is dropped,
        // so the user has to tap again after granting permission.
        if (!InstallPermissionHelper.isGranted(ActivityUtils.getTopActivity())) {
            AppUpdateUtils.showInstallPrompt(ActivityUtils.getTopActivity())
        } else {
            AppUpdateUtils.updateInBackground(ActivityUtils.getTopActivity(), updateEntity)
            dialog.dismiss()
        }
    }
}
